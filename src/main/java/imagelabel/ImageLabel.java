package imagelabel;

/**
 * An immutable labeling result holding the label text, the entity identifier and the confidence.
 */
public class ImageLabel {

    public final String text;

    public final String entityId;

    public final float confidence;

    /**
     * Constructs a new ImageLabel.
     *
     * @param text The detected entity label.
     * @param entityId An entity identifier.
     * @param confidence Confidence of the result.
     */
    public ImageLabel(String text, String entityId, float confidence) {
        this.text = text;
        this.entityId = entityId;
        this.confidence = confidence;
    }
}
