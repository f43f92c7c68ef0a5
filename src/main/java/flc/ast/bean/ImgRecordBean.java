/*
 * Holds an image record's id and path; the id lives in a private field marked @Keep so code
 * shrinking leaves it in place, and it is read through getImgId.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class ImgRecordBean {
    @Keep
    private String ImgId;
    public final String  imgPath;

    public ImgRecordBean(String imgId, String  imgPath) {
        this.ImgId = imgId;
        this.imgPath = imgPath;
    }

    public final String getImgId() {
        return ImgId;
    }

    public final String getImgPath() {
        return imgPath;
    }
}
