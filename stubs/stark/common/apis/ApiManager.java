/*
 * Each vision call ignores the activity and any extra argument, such as the age or style type, and
 * answers with the decoded input picture, or with failure when the picture cannot be decoded. The
 * weather call ignores the city. Answers are posted to the main Looper, so they arrive after the
 * call returns, even on the main thread.
 */
package stark.common.apis;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UriUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.api.ResultCallback;
import stark.common.apis.base.Weather;
import stark.common.apis.visionai.base.ImgStyleType;

/**
 * Stand-in for the stark api library's service entry. Its vision-AI service does no AI: it hands the
 * input picture back, decoded as a Bitmap. Its weather service answers from the JSON file (fields
 * info, temperature, direct) that the system property flc.weather.file names. Every answer reaches
 * the callback on the main thread.
 */
public class ApiManager {

    public static VisionAiApi visionAiApi() {
        return new VisionAiApi();
    }

    public static WeatherApi weatherApi() {
        return new WeatherApi();
    }

    public static class VisionAiApi {

        public void repairOldPhoto(Activity activity, Uri uri, ResultCallback callback) {
            answerPicture(uri, callback);
        }

        public void ageGeneration(Activity activity, Uri uri, int age, ResultCallback callback) {
            answerPicture(uri, callback);
        }

        public void facePretty(Activity activity, Uri uri, ResultCallback callback) {
            answerPicture(uri, callback);
        }

        public void eyeClose2Open(Activity activity, Uri uri, ResultCallback callback) {
            answerPicture(uri, callback);
        }

        public void imgStyleConversion(Activity activity, Uri uri, ImgStyleType type, ResultCallback callback) {
            answerPicture(uri, callback);
        }

        private static void answerPicture(Uri uri, ResultCallback callback) {
            Bitmap bitmap = ImageUtils.getBitmap(UriUtils.uri2File(uri));
            if (bitmap == null) {
                answer(callback, false, "cannot decode " + uri, null);
            } else {
                answer(callback, true, "", bitmap);
            }
        }
    }

    public static class WeatherApi {

        /** The weather now; the file answers for every city. */
        public void getWeather(String city, ResultCallback callback) {
            String file = System.getProperty("flc.weather.file");
            if (file == null) {
                answer(callback, false, "no weather file set", null);
                return;
            }
            try {
                JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(file))));
                Weather weather = new Weather();
                weather.realtime = new Weather.Realtime();
                weather.realtime.info = json.getString("info");
                weather.realtime.temperature = json.getString("temperature");
                weather.realtime.direct = json.getString("direct");
                answer(callback, true, "", weather);
            } catch (IOException | JSONException e) {
                answer(callback, false, e.toString(), null);
            }
        }
    }

    private static void answer(ResultCallback callback, boolean success, String message, Object data) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(success, message, data));
    }
}
