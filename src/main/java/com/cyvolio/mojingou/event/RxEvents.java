/*
 * Typed subscription entry points for each event class that EventPoster sends, all delegating to
 * the shared RxBus. The bound variants take a LifecycleProvider and an event and complete when
 * that provider emits the event, which suits pages that subscribe while active. The Unbound
 * variants stay subscribed until the caller disposes them, for long-lived subscribers such as
 * services. Every returned stream delivers on the main thread and carries only events posted after
 * subscription.
 */
package com.cyvolio.mojingou.event;

import com.trello.rxlifecycle2.LifecycleProvider;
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

import io.reactivex.Observable;

/*
* RxEvents的订阅有：
* 1.当前作用域活跃的页面订阅（可以设置快速生命周期绑定和解绑）
* 2.独立的服务订阅（当然也可以在加载退出时候绑定/解除订阅，这个要根据具体业务而定）
* */
public class RxEvents {
    /**
     * For example, passing an activity provider with its DESTROY event keeps the subscription
     * until the activity is destroyed.
     */
    public static <E> Observable<HomeEvent> observeHomeEvent(
            LifecycleProvider<E> provider, E event) {
        return RxBus.getInstance().toObservableUntilEvent(provider, event, HomeEvent.class);
    }

    /**
     * Receives every Integer posted on the bus, not only those sent through postInteger.
     */
    public static <E> Observable<Integer> observeInteger(LifecycleProvider<E> provider,
                                                         E event) {
        return RxBus.getInstance().toObservableUntilEvent(provider, event, Integer.class);
    }

    /**
     * Not tied to any lifecycle; the caller must dispose it. The holder's first value is the
     * network flag and its second is the foreground flag.
     */
    public static Observable<BooleanPairHolder> observeConnectionEventUnbound() {
        return RxBus.getInstance().toObservable(BooleanPairHolder.class);
    }

    public static <E> Observable<TabSwitchEvent> observeTabSwitchEvent(
            LifecycleProvider<E> provider, E event) {
        return RxBus.getInstance().toObservableUntilEvent(provider, event, TabSwitchEvent.class);
    }

    public static <E> Observable<AppResumeEvent> observeAppResumeEvent(
            LifecycleProvider<E> provider, E event) {
        return RxBus.getInstance().toObservableUntilEvent(provider, event, AppResumeEvent.class);
    }

    public static <E> Observable<UpdateEvent> observeUpdateEvent(
            LifecycleProvider<E> provider, E event) {
        return RxBus.getInstance().toObservableUntilEvent(provider, event, UpdateEvent.class);
    }

    public static <E> Observable<ExitEvent> observeExitEvent(
            LifecycleProvider<E> provider, E event) {
        return RxBus.getInstance().toObservableUntilEvent(provider, event, ExitEvent.class);
    }

    /**
     * The holder's value is the hidden flag from postVisibilityEvent. Any other BooleanHolder
     * posted on the bus also arrives here.
     */
    public static <E> Observable<BooleanHolder> observeVisibilityEvent(
            LifecycleProvider<E> provider, E event) {
        return RxBus.getInstance().toObservableUntilEvent(provider, event, BooleanHolder.class);
    }

    public static <E> Observable<ReloadEvent> observeReloadEvent(
            LifecycleProvider<E> provider, E event) {
        return RxBus.getInstance().toObservableUntilEvent(provider, event, ReloadEvent.class);
    }

    public static <E> Observable<RefreshEvent> observeRefreshEvent(
            LifecycleProvider<E> provider, E event) {
        return RxBus.getInstance().toObservableUntilEvent(provider, event, RefreshEvent.class);
    }

    public static <E> Observable<QuoteResultHolder> observeQuoteEvent(
            LifecycleProvider<E> provider, E event) {
        // Ends at the given lifecycle event; use observeQuoteEventUnbound when quotes must keep
        // flowing past it.
        return RxBus.getInstance().toObservableUntilEvent(provider, event,
                QuoteResultHolder.class);
    }

    /**
     * Stays subscribed until disposed, so the caller owns the Disposable.
     */
    public static <E> Observable<QuoteResultHolder> observeQuoteEventUnbound() {
        return RxBus.getInstance().toObservable(QuoteResultHolder.class);
    }

    public static <E> Observable<BasicResultHolder> observeBasicResponseEvent(
            LifecycleProvider<E> provider, E event) {
        // Carries the BasicResponse result wrapped by postBasicResponseEvent.
        return RxBus.getInstance().toObservableUntilEvent(provider, event,
                BasicResultHolder.class);
    }

    public static <E> Observable<AccountLoginResultHolder> observeAccountLoginEvent(
            LifecycleProvider<E> provider, E event) {
        // Login results arrive only while the provider has not yet emitted the event.
        return RxBus.getInstance().toObservableUntilEvent(provider, event,
                AccountLoginResultHolder.class);
    }

    public static <E> Observable<ForegroundEvent> observeForegroundEvent(
            LifecycleProvider<E> provider, E event) {
        return RxBus.getInstance().toObservableUntilEvent(provider, event, ForegroundEvent.class);
    }

    /**
     * The argument does not bind the stream; it lasts until the caller disposes it.
     */
    public static <E> Observable<ForegroundEvent> observeForegroundEventUnbound(E event) {
        return RxBus.getInstance().toObservable(ForegroundEvent.class);
    }

    /**
     * Like the foreground variant, this stream is not bound and must be disposed by the caller.
     */
    public static <E> Observable<NetworkEvent> observeNetworkEventUnbound(E event) {
        return RxBus.getInstance().toObservable(NetworkEvent.class);
    }

    public static <E> Observable<NetworkEvent> observeNetworkEvent(
            LifecycleProvider<E> provider, E event) {
        return RxBus.getInstance().toObservableUntilEvent(provider, event, NetworkEvent.class);
    }

    public static <E> Observable<LogoutEvent> observeLogoutEvent(
            LifecycleProvider<E> provider, E event) {
        // Pages can use this to react to logout until their chosen lifecycle event.
        return RxBus.getInstance().toObservableUntilEvent(provider, event, LogoutEvent.class);
    }

}
