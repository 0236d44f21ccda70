/*
 * Declares a small view-like contract (readiness, background, padding, elevation) and a family of
 * nested listener interfaces that deliver results. Every nested callback except BaseCallback
 * itself extends BaseCallback. Each implementor must therefore supply onFailure(code, message) and
 * onError(message) as well as its own success method. Results range from no argument to strings,
 * string maps, single beans and ArrayLists of beans. AccountInfoCallback shows the pattern: it
 * receives an AnnouncementInfo through onAccountLoaded and leaves both failure methods empty.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.selrania.zhaozhaolicai.bean.AdvItemBean;
import com.selrania.zhaozhaolicai.bean.AwardBean;
import com.selrania.zhaozhaolicai.bean.AwardTypeBean;
import com.selrania.zhaozhaolicai.bean.BankcardInfoBean;
import com.selrania.zhaozhaolicai.bean.CustomerInfoBean;
import com.selrania.zhaozhaolicai.bean.DepositAccountBean;
import com.selrania.zhaozhaolicai.bean.RechargeResultBean;
import com.selrania.zhaozhaolicai.configview.utils.FileUtils;
import com.selrania.zhaozhaolicai.lesscode.NetworkLess;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Interface members are implicitly public and abstract, and nested interfaces are implicitly
 * static. The modifiers written below therefore change nothing, and the interfaces declared
 * without them behave the same.
 */
public interface AdvLoader {

    public abstract boolean isReady();

    public abstract void setBackground(Drawable drawable);

    public abstract void setPadding(int i, int j, int k, int l);

    public abstract float getElevation();

    /**
     * Signal-style callbacks such as this one, DoneCallback and FinishCallback carry no data;
     * their method only marks that an event happened.
     */
    static interface ReadyCallback extends BaseCallback {

        public abstract void onReady();

    }

    static interface ShowDialogCallback extends BaseCallback {

        public abstract void onShowDialog();

    }

    static interface ClickCallback extends BaseCallback {

        public abstract void onClick();

    }

    static interface CloseCallback extends BaseCallback {

        public abstract void onClose();

    }

    static interface DoneCallback extends BaseCallback {

        public abstract void onDone();

    }

    /**
     * The single callback method here is onRetry. WithdrawResultCallback implements it by posting message
     * 2000.
     */
    static interface FailCallback extends BaseCallback {

        public abstract void onRetry();

    }

    /**
     * onError(int, String) overloads BaseCallback's onError(String) rather than replacing it, so
     * an implementor must define both.
     */
    static interface ErrorCallback extends BaseCallback {

        public abstract void onError(int i, String s);

    }

    static interface RecordCallback extends BaseCallback {

        public abstract void onRecord(ServiceErrorHelper helper);

    }

    /**
     * onResult() here takes no argument, while MapResultCallback declares a separate
     * onResult(HashMap), so a class implementing both needs two methods.
     */
    static interface ResultCallback extends BaseCallback {

        public abstract void onResult();
    }

    interface OpenCallback extends BaseCallback {
        void onOpen();
    }

    interface TickCallback extends BaseCallback {
        void onTick();
    }

    interface StartCallback extends BaseCallback {
        void onStart();
    }

    interface ResumeCallback extends BaseCallback {
        void onResume();
    }

    interface CancelCallback extends BaseCallback {
        void onCancel();
    }

    interface LoadCallback extends BaseCallback {
        void onLoaded();
    }

    interface MessageCallback extends BaseCallback {
        void onMessage(String p0);
    }

    /**
     * onSuccess(String) here is a distinct overload from onSuccess() in SimpleCallback,
     * onSuccess(String, String) in ActionCallback and onSuccess(ArrayList) in
     * CategoryListCallback. One class can implement several of these at once.
     */
    static interface TextCallback extends BaseCallback {

        public abstract void onSuccess(String s);

    }

    static interface TokenCallback extends BaseCallback {

        public abstract void onToken(String s);

    }

    /**
     * Implemented by AccountInfoCallback, which treats a null AnnouncementInfo as nothing to show.
     */
    static interface AccountCallback extends BaseCallback {

        public abstract void onAccountLoaded(AnnouncementInfo announcementinfo);

    }

    static interface FinishCallback extends BaseCallback {

        public abstract void onFinish();

    }

    /**
     * Implementors must define both onSuccess(String, String) and onAction, besides the two
     * inherited failure methods.
     */
    static interface ActionCallback extends BaseCallback {

        public abstract void onSuccess(String s, String s1);

        public abstract void onAction();

    }

    static interface ItemCallback extends BaseCallback {

        public abstract void onItemLoaded(Payload payload);

    }

    /**
     * Results arrive as a HashMap from string keys to string values; which keys are present is
     * decided by whoever invokes the callback.
     */
    static interface MapResultCallback extends BaseCallback {

        public abstract void onResult(HashMap<String, String> hashmap);

    }

    static interface ParcelCallback extends BaseCallback {

        public abstract void onParcel(CustomerInfoBean customerInfo);

    }

    static interface EmptyCallback extends BaseCallback {

        public abstract void onEmpty();

    }

    static interface SignalCallback extends BaseCallback {

        public abstract void onSignal();

    }

    static interface SimpleCallback extends BaseCallback {

        public abstract void onSuccess();

    }

    static interface CardListCallback extends BaseCallback {

        public abstract void onCardsLoaded(
                ArrayList<AwardTypeBean> arraylist);

    }

    static interface BankcardListCallback extends BaseCallback {

        public abstract void onBankcardsLoaded(
                ArrayList<BankcardInfoBean> arraylist);

    }

    static interface NetworkListCallback extends BaseCallback {

        public abstract void onNetworksLoaded(
                ArrayList<NetworkLess> arraylist);

    }

    static interface ItemDetailCallback extends BaseCallback {

        public abstract void onItemDetail(
                RechargeResultBean
                        r);

    }

    static interface BeanListCallback extends BaseCallback {
        void onMessagesLoaded(
                ArrayList<MessageItem> arraylist);
    }

    static interface ProductCallback extends BaseCallback {

        public abstract void onProduct(BankLimitInfo bankLimitInfo);

    }

    interface AdListCallback extends BaseCallback {
        void onAdsLoaded(ArrayList<AdvItemBean> list);
    }

    interface ResourceListCallback extends BaseCallback {
        void onResourcesLoaded(ArrayList<com.selrania.zhaozhaolicai.R> result);
    }

    static interface DepositCallback extends BaseCallback {

        public abstract void onDeposit(DepositAccountBean depositaccountbean);

    }
    static interface PlaceListCallback extends BaseCallback {

        public abstract void onPlacesLoaded(ArrayList<AwardBean> result);

    }

    static interface ShowCallback extends BaseCallback {

        public abstract void onShow();

    }

    static interface HideCallback extends BaseCallback {

        public abstract void onHide();

    }

    static interface RecyclerCallback extends BaseCallback {

        public abstract void onRecycler(AssetSummary recycler);

    }

    static interface VoidCallback extends BaseCallback {

        public abstract void onComplete();

    }

    static interface RefreshCallback extends BaseCallback {

        public abstract void onRefresh();

    }

    static interface TradeListCallback extends BaseCallback {

        public abstract void onTradesLoaded(
                ArrayList<TradeRecord> arraylist);

    }

    static interface FileListCallback extends BaseCallback {

        public abstract void onFilesLoaded(
                ArrayList<FileUtils> arraylist);

    }

    static interface RefreshDoneCallback extends BaseCallback {

        public abstract void onRefreshDone();

    }

    /**
     * This base interface already declares two abstract methods, so no callback in this family is
     * a functional interface. Each one must be implemented by a class, as AccountInfoCallback
     * does, rather than by a lambda.
     */
    interface BaseCallback {
        /**
         * The code is a string; WithdrawResultCallback compares it to "401" to detect an expired login.
         */
        void onFailure(String code, String message);
        /**
         * Reports a problem with only a message, unlike onFailure, which also carries a code.
         */
        void onError(String message);
    }

    interface CategoryListCallback extends BaseCallback {
        void onSuccess(ArrayList<ProductInfo> list);
    }
}
