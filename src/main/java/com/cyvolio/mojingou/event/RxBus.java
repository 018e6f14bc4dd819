/*
 * Process-wide event bus built on a serialized PublishSubject. post pushes any object into the
 * subject. The toObservable methods filter the stream by class and deliver on the Android main
 * thread, and some of them also end the subscription at a lifecycle event. Subscribers see only
 * events posted after they subscribe.
 */
package com.cyvolio.mojingou.event;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.cyvolio.tool.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Non-sticky, thread-safe event bus that rebroadcasts events to listeners.
 */
public class RxBus {

    /**
     * Can be passed as the onError consumer of a subscription; it logs the throwable's message
     * under this class's simple name.
     */
    public static class ErrorLogger implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            logError(throwable);
        }

        public void logError(Throwable throwable) throws Exception {
            LogUtil.logErrorTagged(ErrorLogger.class.getSimpleName(), throwable.getMessage());
        }
    }

    /**
     * volatile makes double-checked locking work: other threads never see a partly constructed
     * instance.
     */
    private volatile static RxBus INSTANCE;

    public static RxBus getInstance() {
        if (INSTANCE == null) {//先不进行同步，因为synchronized要做很多额外的工作
            synchronized (RxBus.class) {
                if (INSTANCE == null) { //进行同步，防止多线程访问该方法时重复创建实例
                    INSTANCE = new RxBus();
                }
            }
        }
        return INSTANCE;
    }

    // PublishSubject only delivers events to current subscribers
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    /**
     * Because the subject is serialized, this may be called from any thread. The event is
     * delivered to current subscribers only.
     */
    public void post(Object event) {
        subject.onNext(event);
    }

    /**
     * ofType drops events of other classes but passes subclasses of klass. observeOn moves
     * delivery to the main thread.
     */
    public <T> Observable<T> toObservable(Class<T> klass) {
        return subject.ofType(klass).observeOn(AndroidSchedulers.mainThread());
    }

    public <T, E> Observable<T> toObservableUntilEvent(LifecycleProvider<E> provider,
                                                       E event, Class<T> klass) {
        // The lifecycle binding is applied before the thread switch. The stream completes when the
        // provider emits the given event.
        return subject.ofType(klass).compose(provider.<T>bindUntilEvent(event)).observeOn(
                AndroidSchedulers.mainThread());
    }

    public <T> Observable<T> toObservableUntilLifecycle(LifecycleProvider<?> provider,
                                                       Class<T> klass) {
        // bindToLifecycle ends the stream at the lifecycle event that matches the point of
        // subscription.
        return subject.ofType(klass).compose(provider.<T>bindToLifecycle()).observeOn(
                AndroidSchedulers.mainThread());
    }

}
