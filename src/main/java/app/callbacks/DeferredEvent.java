/*
 * Holds the arguments of one of two deferred operations in four untyped fields. Built with an
 * uploader, events, a target and a delay, execute records the events as failed and moves the
 * target's next call time forward by the delay. Built with a database path, table name, row id and
 * session, persistEvent hands these to the NativeComponent taken from the provider. Calling the
 * method that does not match the constructor fails on a cast.
 */
package app.callbacks;

import deferred.LazyValue;
import deferred.ValueProvider;

import natives.NativeComponent;

import session.SessionData;

import sync.Guard;

import transport.TransportTarget;

public final class DeferredEvent implements Guard.Action, LazyValue.Handler {
    public final Object tag;
    public final Object items;
    public final Object request;
    public final long delayMillis;

    public DeferredEvent(EventUploader owner, Iterable items, TransportTarget request, long delayMillis) {
        this.tag = owner;
        this.items = items;
        this.request = request;
        this.delayMillis = delayMillis;
    }

    public DeferredEvent(String databasePath, String sqliteTableName, long lastRowIdToPush, SessionData cursorWindow) {
        this.tag = databasePath;
        this.items = sqliteTableName;
        // The row id reuses delayMillis and the session reuses request.
        this.delayMillis = lastRowIdToPush;
        this.request = cursorWindow;
    }

    @Override
    public final void persistEvent(ValueProvider transportContext) {
        String databasePath = (String) this.tag;
        String sqliteTableName = (String) this.items;
        long lastRowIdToPush = this.delayMillis;
        SessionData cursorWindow = (SessionData) this.request;
        NativeComponent rootSqliteHelper = (NativeComponent) transportContext.get();
        rootSqliteHelper.prepareSession(databasePath, sqliteTableName, lastRowIdToPush, cursorWindow);
    }

    @Override
    public final Object execute() {
        EventUploader owner = (EventUploader) this.tag;
        Iterable iterable = (Iterable) this.items;
        TransportTarget request = (TransportTarget) this.request;
        long delayMillis = this.delayMillis;
        owner.store.recordFailure(iterable);
        // Example: a clock at 1000 and a delay of 30000 store 31000 as the next call time, in the
        // clock's units.
        owner.store.recordNextCallTime(owner.clock.getTime() + delayMillis, request);
        return null;
    }
}
