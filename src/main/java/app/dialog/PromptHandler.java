package app.dialog;

/**
 * Prompts and their callbacks are matched by the same string key.
 */
public interface PromptHandler {

    public interface PromptCallback {

        void onAccept();

        void onReject(boolean flag);

    }

    void startPrompt(boolean flag, String key, String text, Class<?> targetClass);

    void registerAsCallback(String key, PromptCallback callback);
}
