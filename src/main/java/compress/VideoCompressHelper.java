package compress;

/**
 * Owner of the compress jobs: VideoZipActivity runs EpEditor.videoCompress itself and hands this
 * helper to the CompressResultCallback as the job's owner.
 */
public final class VideoCompressHelper {
}
