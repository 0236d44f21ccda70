/*
 * Builds, encrypts and sends the analytics payload held in the payload field, then acts on the
 * server's reply. upload embeds the cached imprint into the payload and serializes it through
 * PayloadStorage. It returns early when Throttler reports a throttle or nothing was serialized.
 * Otherwise it encrypts the data, with compression when useCompression is set, clears stored data
 * and sends the bytes through ConfigStore. parseResponse decodes the reply and, on status 1,
 * updates ImprintStore and writes the imprint to the .imprint file in the app's files directory.
 * The payload field must be set before upload is called.
 */
package app.ui;

import android.content.Context;
import android.util.Base64;

import java.io.File;

import app.analytics.av;
import app.analytics.bf;
import app.analytics.bp;
import app.analytics.ch;

/**
 * Отправка накопленных данных аналитики на сервер и обработка ответа.
 */
public final class ActivationManager {
    private final int version = 1;
    private IdCache settings;

    av payload;
    boolean useCompression = false;
    ConfigStore dataStore;
    ImprintStore imprintStore;
    ActivationCallback callback;

    /**
     * Static, so each new instance replaces the context seen by all instances.
     */
    static Context appContext;
    /**
     * When true, a send that gets no response does not keep the encrypted bytes for a later retry.
     */
    boolean isFirstRun;

    public ActivationManager(Context context, ActivationCallback callback) {
        settings = IdCache.getInstance(context);
        imprintStore = ImprintStore.getInstance(context);
        appContext = context;
        this.callback = callback;
        dataStore = new ConfigStore(context);
        // ConfigStore gets the same callback, so sending and the outcome handling in upload report
        // to one object.
        dataStore.callback = this.callback;
    }

    /**
     * Шифрует данные и отправляет их на сервер.
     */
    void upload() {
        // Runs before cachedData is read, so any due refresh happens before the imprint is copied
        // into the payload.
        settings.refreshIfDue();
        final av analytics = payload;
        // Any failure here, including a null cached imprint, is swallowed, and the payload is sent
        // without the embedded imprint.
        try {
            bp imprint =
                    settings.cachedData;
            MessageEncoder encoder = new MessageEncoder();
            // The buffer is reset so the array below holds only this imprint's encoding.
            encoder.buffer.reset();
            imprint.ˋ(encoder.protocol);
            byte[] data = encoder.buffer.toByteArray();
            analytics.ˊ.ॱʼ = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception ex) {
        }

        byte[] data = PayloadStorage.getInstance(appContext).serialize(analytics);

        if (Throttler.isThrottled(appContext, data)) {
            return;
        }

        if (data == null) {
            return;
        }

        // Both paths use the key from AppState; useCompression only chooses whether the data is
        // compressed before encryption.
        byte[] encrypted = (!useCompression
                ? Encryptor.encrypt(appContext, AppState.getKey(appContext), data)
                : Encryptor.encryptCompressed(appContext, AppState.getKey(appContext), data)).toByteArray();
        // Stored data is cleared before sending; if no response arrives, case 1 saves the
        // encrypted bytes again unless isFirstRun is set.
        PayloadStorage.getInstance(appContext).clear();
        byte[] response = dataStore.send(encrypted);

        // 1: ответа нет, 2: сервер вернул статус 1, 3: иной статус
        switch (response == null ? 1 : parseResponse(response)) {
            case 1:
                if (!isFirstRun) {
                    PayloadStorage.getInstance(appContext).save(encrypted);
                }
                break;
            // Success: the first activation time is recorded only when the callback asks for it,
            // then invalid ids are cleared and av.ˋ is reset to 0.
            case 2:
                if (callback.isActivationNeeded()) {
                    android.support.design.R.ॱ(callback.context).edit()
                            .putLong("first_activate_time",
                                    System.currentTimeMillis()).commit();
                }
                settings.clearInvalidIds();
                callback.finish();
                av.ˋ = 0L;
                return;
            // Any other status finishes the callback without clearing ids or resetting the
            // counter.
            case 3:
                callback.finish();
                return;
            default:
                break;
        }
    }

    /**
     * Returns 2 only when the decoded status field equals 1, and 3 otherwise; decode and write
     * errors are printed, not rethrown.
     */
    final int parseResponse(byte[] data) {
        bf responseData = new bf();
        MessageDecoder decoder = new MessageDecoder(new ch.a());
        try {
            decoder.decode(responseData, data);
            if (responseData.ˏ == 1) {
                imprintStore.update(responseData.ॱ);
                ImprintStore store = imprintStore;
                if (store.imprint != null) {
                    try {
                        MessageEncoder encoder = new MessageEncoder();
                        bp imprint = store.imprint;
                        encoder.buffer.reset();
                        imprint.ˋ(encoder.protocol);
                        byte[] bytes = encoder.buffer.toByteArray();
                        // Uses the same encoding steps as upload, and the result is written to
                        // .imprint; write errors only print a stack trace.
                        FileUtils.writeFile(new File(store.context.getFilesDir(), ".imprint"), bytes);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (responseData.ˏ == 1) {
            return 2;
        }
        return 3;
    }
}
