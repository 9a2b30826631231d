// Stand-in for androidx.lifecycle:lifecycle-runtime (an AAR not on Maven Central): LifecycleRegistry,
// the Lifecycle that activities, fragments and fragment views drive; it moves every observer step by step
// to the current state, in order of addition going up and in reverse order going down.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    /**
     * Held strongly here, while the library's registry keeps only a weak reference to the owner.
     */
    private final LifecycleOwner owner;
    private final Map<Object, ObserverWithState> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;
    private boolean syncing;
    private boolean needsResync;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        ObserverWithState entry = new ObserverWithState(observer,
                state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, entry);
        sync();
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /**
     * No thread check here: the library's registry built by this constructor throws when
     * addObserver, removeObserver or a state change comes from off the main thread.
     */
    public void setCurrentState(State newState) {
        if (state == newState) return;
        if (state == State.INITIALIZED && newState == State.DESTROYED) {
            throw new IllegalStateException("no event down from INITIALIZED in " + owner);
        }
        state = newState;
        sync();
        if (state == State.DESTROYED) observers.clear();
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    private void sync() {
        if (syncing) {
            needsResync = true;
            return;
        }
        syncing = true;
        try {
            do {
                needsResync = false;
                List<ObserverWithState> snapshot = new ArrayList<>(observers.values());
                // Going down: last added first.
                for (int i = snapshot.size() - 1; i >= 0; i--) {
                    ObserverWithState o = snapshot.get(i);
                    while (o.state.compareTo(state) > 0 && observers.get(o.key) == o) {
                        Event down = Event.downFrom(o.state);
                        if (down == null) { // never created: nothing to undo
                            o.state = state;
                            break;
                        }
                        o.dispatch(down);
                    }
                }
                // Going up: first added first.
                for (ObserverWithState o : new ArrayList<>(observers.values())) {
                    while (o.state.compareTo(state) < 0 && observers.get(o.key) == o) {
                        o.dispatch(Event.upFrom(o.state));
                    }
                }
            } while (needsResync);
        } finally {
            syncing = false;
        }
    }

    private final class ObserverWithState {
        final Object key;
        final LifecycleEventObserver observer;
        State state;

        ObserverWithState(Object key, State initial) {
            this.key = key;
            this.observer = Lifecycling.lifecycleEventObserver(key);
            this.state = initial;
        }

        void dispatch(Event event) {
            state = event.getTargetState();
            observer.onStateChanged(owner, event);
        }
    }
}
