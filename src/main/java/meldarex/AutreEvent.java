/*
 * Event carrying a source, an arbitrary data object and a name. The two-argument constructor sets
 * the name to an empty string.
 */
package meldarex;

import java.util.EventObject;

public class AutreEvent extends EventObject {
	private Object donnee;
	private String nom;
	public AutreEvent(Object source, Object donnee) {
		super(source);
		this.donnee = donnee;
		nom = "";
	}
	public AutreEvent(Object source, Object donnee, String nom) {
		super(source);
		this.donnee = donnee;
		this.nom = nom;
	}
	public String getNom(){
		return nom;
	}
	public Object getDonnee() {
		return donnee;
	}

}
