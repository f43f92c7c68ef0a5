package app.media;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import flc.ast.activity.CameraActivity;

import app.util.AddressFormatter;

public final class CameraLocationListener implements AMapLocationListener {
    public final CameraActivity activity;

    public CameraLocationListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override // com.amap.api.location.AMapLocationListener
    public final void onLocationChanged(AMapLocation amapLocation) {
        // Null results and any non-zero error code are ignored, so the last good address and city
        // stay in place.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            String format = AddressFormatter.format(amapLocation.getProvince(), amapLocation.getCity(), amapLocation.getDistrict());
            CameraActivity cameraActivity = this.activity;
            CameraActivity.setAddress(cameraActivity, format);
            CameraActivity.setCity(cameraActivity, amapLocation.getCity());
        }
    }
}
