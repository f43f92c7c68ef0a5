package stark.common.apis.base;

/** Stand-in for the stark api library's weather answer: the current weather. */
public class Weather {
    public Realtime realtime;

    public static class Realtime {
        public String info;
        public String temperature;
        public String direct;
    }
}
