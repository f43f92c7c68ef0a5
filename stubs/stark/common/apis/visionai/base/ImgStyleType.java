package stark.common.apis.visionai.base;

/** Stand-in for the stark api library's picture style choice of the vision-AI style conversion. */
public enum ImgStyleType {
    CARTOON,
    SKETCH;

    public static ImgStyleType get(int index) {
        return values()[index];
    }
}
