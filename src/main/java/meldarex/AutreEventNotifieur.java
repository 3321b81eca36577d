package meldarex;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners of an object and hands each AutreEvent to them in the order they were
 * added. A listener added during a broadcast is called from the next one on; a null listener
 * is ignored.
 */
public class AutreEventNotifieur {
	/**
	 * A copy-on-write list lets a listener add or remove listeners during a broadcast without a
	 * ConcurrentModificationException. The running loop keeps its snapshot.
	 */
	private List<AutreEventListener> listeners = new CopyOnWriteArrayList<AutreEventListener>();

	public void addAutreEventListener(AutreEventListener listener) {
		if (listener != null)
			listeners.add(listener);
	}

	public void removeAutreEventListener(AutreEventListener listener) {
		// Removing a listener that is not in the list changes nothing.
		listeners.remove(listener);
	}

	public void diffuserAutreEvent(AutreEvent evt) {
		for (AutreEventListener listener : listeners)
			listener.actionADeclancher(evt);
	}
}
