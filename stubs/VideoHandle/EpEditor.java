package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the EpMedia video library's editor: each operation builds ffmpeg arguments and runs
 * Debian's ffmpeg binary on a background thread. Progress is the output time read from ffmpeg's
 * "time=" lines against the expected output duration; success needs exit code 0 and the output file.
 * The output is always re-encoded, with the container's default codecs (taken from the output
 * path's extension) and yuv420p pictures.
 */
public class EpEditor {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):([\\d.]+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):([\\d.]+)");
    private static final Pattern SIZE = Pattern.compile("Video: .*?, (\\d+x\\d+)");
    private static final Pattern FPS = Pattern.compile(", ([\\d.]+) fps");

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** Applies the video's clip range, filter and overlay picture. */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        new Thread(() -> {
            List<String> args = new ArrayList<>();
            if (video.clipDuration > 0) {
                args.addAll(Arrays.asList("-ss", number(video.clipStart), "-t", number(video.clipDuration)));
            }
            args.addAll(Arrays.asList("-i", video.path));
            EpDraw draw = video.draw;
            if (draw != null) {
                args.addAll(Arrays.asList("-i", draw.picPath, "-filter_complex",
                        "[0:v]" + (video.filter == null ? "null" : video.filter) + "[v];[1:v]scale="
                                + Math.round(draw.width) + ":" + Math.round(draw.height) + ",rotate="
                                + draw.rotate + "*PI/180:c=none[p];[v][p]overlay=" + draw.x + ":" + draw.y,
                        "-map", "0:a?"));
            } else if (video.filter != null) {
                args.addAll(Arrays.asList("-vf", video.filter));
            }
            run(args, option.outPath, video.clipDuration > 0 ? video.clipDuration : duration(probe(video.path)), listener);
        }).start();
    }

    /** Plays the picture and/or the sound backwards (sound only when the input has any). */
    public static void reverse(String in, String out, boolean vReverse, boolean aReverse, OnEditorListener listener) {
        new Thread(() -> {
            String info = probe(in);
            List<String> args = new ArrayList<>(Arrays.asList("-i", in));
            if (vReverse) {
                args.addAll(Arrays.asList("-vf", "reverse"));
            }
            if (aReverse && info.contains("Audio:")) {
                args.addAll(Arrays.asList("-af", "areverse"));
            }
            run(args, out, duration(info), listener);
        }).start();
    }

    /**
     * Plays picture and sound speed times as fast (0.5 = half speed), at speed times the input's
     * frame rate, so that every frame is kept and the duration is the input's divided by speed.
     */
    public static void changeSpeed(String in, String out, float speed, OnEditorListener listener) {
        new Thread(() -> {
            String info = probe(in);
            Matcher fps = FPS.matcher(info);
            fps.find();
            List<String> args = new ArrayList<>(Arrays.asList("-i", in, "-vf", "setpts=PTS/" + number(speed),
                    "-r", number(Float.parseFloat(fps.group(1)) * speed)));
            if (info.contains("Audio:")) {
                args.addAll(Arrays.asList("-af", "atempo=" + number(speed)));
            }
            run(args, out, duration(info) / speed, listener);
        }).start();
    }

    /**
     * Joins the videos one after another, each scaled to the first one's size at 30 frames a second.
     * The result has sound only when every input has sound.
     */
    public static void merge(List<EpVideo> videos, OutputOption option, OnEditorListener listener) {
        new Thread(() -> {
            List<String> args = new ArrayList<>();
            List<String> infos = new ArrayList<>();
            for (EpVideo video : videos) {
                infos.add(probe(video.path));
                args.addAll(Arrays.asList("-i", video.path));
            }
            boolean audio = infos.stream().allMatch(info -> info.contains("Audio:"));
            Matcher size = SIZE.matcher(infos.get(0));
            size.find();
            StringBuilder graph = new StringBuilder();
            StringBuilder pads = new StringBuilder();
            float seconds = 0;
            for (int i = 0; i < videos.size(); i++) {
                seconds += duration(infos.get(i));
                graph.append('[').append(i).append(":v]scale=s=").append(size.group(1)).append(",setsar=1,fps=30[v").append(i).append("];");
                pads.append("[v").append(i).append(']').append(audio ? "[" + i + ":a]" : "");
            }
            graph.append(pads).append("concat=n=").append(videos.size()).append(":v=1:a=").append(audio ? 1 : 0);
            args.addAll(Arrays.asList("-filter_complex", graph.toString()));
            if (!audio) {
                args.add("-an");
            }
            run(args, option.outPath, seconds, listener);
        }).start();
    }

    /** Scales to width x height (rounded down to even numbers, as yuv420p needs) at bitRate bits per second. */
    public static void videoCompress(String in, String out, int width, int height, int bitRate, OnEditorListener listener) {
        new Thread(() -> run(Arrays.asList("-i", in, "-vf", "scale=" + width / 2 * 2 + ":" + height / 2 * 2,
                "-b:v", String.valueOf(bitRate)), out, duration(probe(in)), listener)).start();
    }

    private static void run(List<String> args, String out, float seconds, OnEditorListener listener) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-hide_banner"));
        command.addAll(args);
        command.addAll(Arrays.asList("-pix_fmt", "yuv420p", out));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                Matcher matcher = TIME.matcher(line);
                if (matcher.find() && seconds > 0) {
                    listener.onProgress(Math.min(1f, seconds(matcher) / seconds));
                }
            }
            if (process.waitFor() == 0 && new File(out).exists()) {
                listener.onSuccess();
                return;
            }
        } catch (IOException | InterruptedException e) {
            // reported as a failure below
        }
        listener.onFailure();
    }

    /** What `ffmpeg -i` prints about a file (its duration and streams). */
    private static String probe(String path) {
        try {
            Process process = new ProcessBuilder("ffmpeg", "-hide_banner", "-i", path).redirectErrorStream(true).start();
            String info = new String(process.getInputStream().readAllBytes());
            process.waitFor();
            return info;
        } catch (IOException | InterruptedException e) {
            return "";
        }
    }

    private static float duration(String info) {
        Matcher matcher = DURATION.matcher(info);
        return matcher.find() ? seconds(matcher) : 0;
    }

    private static float seconds(Matcher matcher) {
        return Integer.parseInt(matcher.group(1)) * 3600 + Integer.parseInt(matcher.group(2)) * 60 + Float.parseFloat(matcher.group(3));
    }

    private static String number(float value) {
        return String.format(Locale.US, "%.3f", value);
    }
}
