package app.media;

import flc.ast.activity.CameraActivity;

import stark.common.apis.base.Weather;

import app.api.ResultCallback;

public final class WeatherResultCallback implements ResultCallback {
    public final CameraActivity activity;

    public WeatherResultCallback(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override // app.api.ResultCallback
    public final void onResult(boolean z, String str, Object obj) {
        Weather weather2 = (Weather) obj;
        // A failed or null result leaves the weather text unchanged.
        if (!z || weather2 == null) {
            return;
        }
        // The format string takes info, temperature and direction in that order.
        CameraActivity.setWeatherText(this.activity, String.format(this.activity.getString(2131755145), weather2.realtime.info, weather2.realtime.temperature, weather2.realtime.direct));
    }
}
