package VideoHandle;

/**
 * Stand-in for the EpMedia video library's overlay picture: a picture drawn over the video at x, y,
 * scaled to width x height and turned by the rotation in degrees. Pictures are drawn still (the
 * animate flag is not used).
 */
public class EpDraw {
    final String picPath;
    final int x;
    final int y;
    final float width;
    final float height;
    double rotate;

    public EpDraw(String picPath, int x, int y, float width, float height, boolean animate) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setRotate(double rotate) {
        this.rotate = rotate;
    }
}
