/*
 * One bus for the whole app: post sends an event to every subscriber whose requested class the
 * event is an instance of.
 */
package com.sollevia.android.wanjuan.event;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Hands the app's messages to whoever subscribed to their type.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * Serialized, so posts from several threads reach subscribers one at a time; a PublishSubject
     * delivers only the events posted after a subscriber joins.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return mBus.ofType(type);
    }
}
