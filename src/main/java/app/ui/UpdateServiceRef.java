package app.ui;

import com.selrania.zhaozhaolicai.lesscode.UpdateService;

/**
 * Holds the UpdateService reference supplied at construction.
 */
public final class UpdateServiceRef {
    private UpdateService service;

    public UpdateServiceRef(UpdateService updateService) {
        this.service = updateService;
    }
}
