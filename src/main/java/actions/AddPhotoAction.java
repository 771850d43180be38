package actions;

/**
 * The kind of media the feedback photo picker offers: images only.
 */
public final class AddPhotoAction {
    public static final AddPhotoAction INSTANCE = new AddPhotoAction();

    public final String mimeType = "image/*";

    private AddPhotoAction() {
    }
}
