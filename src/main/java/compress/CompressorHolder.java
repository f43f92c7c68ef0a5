package compress;

import videoedit.VideoEditor;

/**
 * The shared video tools: editor and instance are the one VideoEditor (cut, speed and reverse on
 * the edit screen, merge on the split screen), helper the compress screen's VideoCompressHelper.
 */
public final class CompressorHolder {
    public static final VideoEditor editor = new VideoEditor();
    public static final VideoEditor instance = editor;
    public static final VideoCompressHelper helper = new VideoCompressHelper();
}
