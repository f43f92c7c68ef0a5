/*
 * Fills the camera screen's weather text from a weather lookup. Failed or empty results are
 * ignored. Otherwise, the realtime info, temperature and wind direction fill a string resource
 * format, in that order.
 */
package app.media;

import flc.ast.activity.CameraActivity;

import stark.common.apis.base.Weather;

import app.api.ResultCallback;

public final class WeatherResultCallback implements ResultCallback {
    public final CameraActivity activity;

    public WeatherResultCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override // app.api.ResultCallback
    public final void onResult(boolean success, String message, Object data) {
        // The cast runs before the success check, so data must be a Weather or null even when the
        // lookup fails.
        Weather weather = (Weather) data;
        if (!success || weather == null) {
            return;
        }
        CameraActivity.setWeatherText(this.activity, String.format(this.activity.getString(2131755145), weather.realtime.info, weather.realtime.temperature, weather.realtime.direct));
    }
}
