package app.dialog;

/**
 * Prompts and their callbacks are matched by the same permission type string.
 */
public interface PromptHandler {

    public interface PromptCallback {

        void onAccept();

        void onReject(boolean fallbackToSettings);

    }

    void startPrompt(boolean fallbackCondition, String permissionRequestType, String androidPermissionString, Class<?> callbackClass);

    void registerAsCallback(String permissionType, PromptCallback callback);
}
