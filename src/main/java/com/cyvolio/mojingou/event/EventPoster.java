/*
 * Static helpers that post app events on the shared RxBus. Each wraps its argument in a holder
 * type or creates a marker event object. RxBus delivers by class, so the class posted here decides
 * which RxEvents stream receives it. Any other code posting the same class reaches the same
 * subscribers.
 */
package com.cyvolio.mojingou.event;

import com.cyvolio.mojingou.holder.AccountLoginResultHolder;
import com.cyvolio.mojingou.event.holder.AppResumeEvent;
import com.cyvolio.mojingou.holder.BasicResultHolder;
import com.cyvolio.mojingou.holder.BooleanHolder;
import com.cyvolio.mojingou.holder.BooleanPairHolder;
import com.cyvolio.mojingou.event.holder.ExitEvent;
import com.cyvolio.mojingou.event.holder.ForegroundEvent;
import com.cyvolio.mojingou.event.holder.HomeEvent;
import com.cyvolio.mojingou.event.holder.LogoutEvent;
import com.cyvolio.mojingou.event.holder.NetworkEvent;
import com.cyvolio.mojingou.holder.QuoteResultHolder;
import com.cyvolio.mojingou.event.holder.RefreshEvent;
import com.cyvolio.mojingou.event.holder.ReloadEvent;
import com.cyvolio.mojingou.event.holder.TabSwitchEvent;
import com.cyvolio.mojingou.event.holder.UpdateEvent;
import com.evvozo.gold.vo.proto.Quote;
import com.evvozo.gold.vo.proto.response.AccountLoginResponse;
import com.evvozo.gold.vo.proto.response.BasicResponse;

public class EventPoster {
    /**
     * The int is boxed to Integer, so it reaches observeInteger subscribers along with any other
     * Integer posted on the bus.
     */
    public static void postInteger(int value) {
        RxBus.getInstance().post(value);
    }

    public static void postHomeEvent() {
        RxBus.getInstance().post(new HomeEvent());
    }

    /**
     * The holder receives network first and foreground second, which is the reverse of this
     * method's parameter order. Subscribers of observeConnectionEventUnbound read it in the
     * holder's order.
     */
    public static void postConnectionEvent(boolean foreground, boolean network) {
        RxBus.getInstance().post(new BooleanPairHolder(network, foreground));
    }

    public static void postTabSwitchEvent() {
        RxBus.getInstance().post(new TabSwitchEvent());
    }

    public static void postAppResumeEvent() {
        RxBus.getInstance().post(new AppResumeEvent());
    }

    public static void postUpdateEvent() {
        RxBus.getInstance().post(new UpdateEvent());
    }

    public static void postExitEvent() {
        RxBus.getInstance().post(new ExitEvent());
    }

    /**
     * The BooleanHolder carries the hidden flag and arrives through observeVisibilityEvent.
     */
    public static void postVisibilityEvent(boolean hidden) {
        RxBus.getInstance().post(new BooleanHolder(hidden));
    }

    public static void postReloadEvent() {
        RxBus.getInstance().post(new ReloadEvent());
    }

    public static void postRefreshEvent() {
        RxBus.getInstance().post(new RefreshEvent());
    }

    /**
     * Reaches both the lifecycle-bound and the unbound quote streams in RxEvents.
     */
    public static void postQuoteEvent(Quote.QuoteResult quoteResult) {
        RxBus.getInstance().post(new QuoteResultHolder(quoteResult));
    }

    public static void postBasicResponseEvent(BasicResponse.BasicResponseResult basicResponse) {
        RxBus.getInstance().post(new BasicResultHolder(basicResponse));
    }

    public static void postAccountLoginEvent(
            AccountLoginResponse.AccountLoginResponseResult accountLoginResponse) {
        // Subscribers receive the login result wrapped in AccountLoginResultHolder and must unwrap
        // it.
        RxBus.getInstance().post(new AccountLoginResultHolder(accountLoginResponse));
    }

    public static void postForegroundEvent() {
        RxBus.getInstance().post(new ForegroundEvent());
    }

    public static void postNetworkEvent() {
        RxBus.getInstance().post(new NetworkEvent());
    }

    /**
     * Marker events such as this one carry no data; only their class matters for delivery.
     */
    public static void postLogoutEvent() {
        RxBus.getInstance().post(new LogoutEvent());
    }
}
