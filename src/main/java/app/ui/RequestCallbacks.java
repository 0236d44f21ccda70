package app.ui;

public final class RequestCallbacks implements RequestHelper.HideCallback {
    private PersonInfoActivity owner;
    
    RequestCallbacks(PersonInfoActivity owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onError(String errorMsg) {
        PersonInfoActivity.showError(this.owner, errorMsg);
    }
    
    @Override
    public final void onFailure(String errCode, String errMsg) {
        if ("401".equals(errCode)) {
            owner.avatarHandler.sendEmptyMessage(1001);
            return;
        }
        PersonInfoActivity.showError(this.owner, errMsg);
    }
    
    @Override
    public final void onComplete() {
        PersonInfoActivity.finishLoading(this.owner);
    }
}
