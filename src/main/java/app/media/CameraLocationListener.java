/*
 * Turns AMap location updates into the address and city shown on the camera screen. Only a
 * non-null location with error code 0 is used. Any other update is ignored, and the values already
 * set stay in place.
 */
package app.media;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import flc.ast.activity.CameraActivity;

import app.util.AddressFormatter;

public final class CameraLocationListener implements AMapLocationListener {
    public final CameraActivity activity;

    public CameraLocationListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override // com.amap.api.location.AMapLocationListener
    public final void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            // AddressFormatter joins the province, city and district into one display string; the
            // city is also stored on its own below.
            String address = AddressFormatter.format(amapLocation.getProvince(), amapLocation.getCity(), amapLocation.getDistrict());
            CameraActivity activity = this.activity;
            CameraActivity.setAddress(activity, address);
            CameraActivity.setCity(activity, amapLocation.getCity());
        }
    }
}
