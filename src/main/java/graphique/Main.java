package graphique;

/**
 * Lance l'editeur : le modele, son controleur et la vue principale.
 */
public class Main {
	public static void main(String[] args) {
		Modele modele = new Modele();
		// The view takes both the model and the controller, so those two are built first.
		Controleur controleur = new Controleur(modele);
		new Vue(controleur, modele);
	}
}
