/*
 * Callback interface that receives an AutreEvent through actionADeclancher.
 */
package meldarex;

import java.util.EventListener;

public interface AutreEventListener extends EventListener {
	public void actionADeclancher(AutreEvent evtAut);
}
