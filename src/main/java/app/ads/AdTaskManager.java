package app.ads;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ad.AdTask;
import com.ad.SyncFLAdLoader;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

/**
 * Runs queued ad tasks one at a time. A task starts once its owner is at least STARTED; tasks of a
 * destroyed owner are dropped. A task runs until its loader is removed (load done or failed, ad
 * shown or failed); then the next one starts. The tasks' lifecycle notifications re-check the
 * queue.
 */
public final class AdTaskManager implements Observer {
    private static final AdTaskManager INSTANCE = new AdTaskManager();

    private final ArrayDeque<AdTask> pending = new ArrayDeque<>();
    private AdTask running;

    private AdTaskManager() {
    }

    public static AdTaskManager getInstance() {
        return INSTANCE;
    }

    public void add(AdTask task) {
        task.addObserver(this);
        pending.add(task);
        runNext();
    }

    /** True while a task runs and others wait behind it. */
    public boolean hasPending() {
        return running != null && !pending.isEmpty();
    }

    /** Ends the task of this loader (running or waiting) and starts the next one. */
    public void remove(SyncFLAdLoader loader) {
        if (loader == null) {
            return;
        }
        Iterator<AdTask> iterator = pending.iterator();
        while (iterator.hasNext()) {
            AdTask task = iterator.next();
            if (task.getLoader() == loader) {
                task.deleteObserver(this);
                iterator.remove();
            }
        }
        if (running != null && running.getLoader() == loader) {
            running.deleteObserver(this);
            running = null;
        }
        runNext();
    }

    /** Drops every task of this owner. */
    public void unregister(LifecycleOwner owner) {
        Iterator<AdTask> iterator = pending.iterator();
        while (iterator.hasNext()) {
            AdTask task = iterator.next();
            if (task.getLoader().getOwner() == owner) {
                task.deleteObserver(this);
                iterator.remove();
            }
        }
        if (running != null && running.getLoader().getOwner() == owner) {
            running.deleteObserver(this);
            running = null;
        }
        runNext();
    }

    @Override
    public void update(Observable task, Object arg) {
        if (((AdTask) task).getState() == Lifecycle.State.DESTROYED) {
            remove(((AdTask) task).getLoader());
        } else {
            runNext();
        }
    }

    private void runNext() {
        while (running == null && !pending.isEmpty()) {
            AdTask task = pending.peek();
            Lifecycle.State state = task.getState();
            if (state == Lifecycle.State.DESTROYED) {
                pending.poll().deleteObserver(this);
            } else if (state.isAtLeast(Lifecycle.State.STARTED)) {
                running = pending.poll();
                running.run();
            } else {
                return;
            }
        }
    }
}
