/*
 * Groups the modal JOptionPane dialogs used for confirmations, choices and messages. The frame is
 * never shown; some dialogs use it as their parent and others pass null, which centres them on the
 * screen. Choice methods return the JOptionPane result code or the selected string, which is null
 * when the user cancels.
 */
package graphique;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

public class confirm extends JFrame {
	public confirm() {
		super();
		this.setTitle("Go-serious");
		 
	}
	/**
	 * Returns YES_OPTION (0), NO_OPTION (1), or CLOSED_OPTION (-1) if the dialog is closed.
	 */
	public int ouinon() {
		
		return(javax.swing.JOptionPane.showConfirmDialog(this, "Voulez-vous supprimer cette page ?","Veuillez Confirmer",javax.swing.JOptionPane.YES_NO_OPTION));
		
	}
        
            
	/**
	 * Returns the index of the clicked button, 0 for "locale" or 1 for "sur internet", or -1 if
	 * the dialog is closed.
	 */
	public int localeinternet() {
		String[] options = { "locale", "sur internet" };
		return(javax.swing.JOptionPane.showOptionDialog(null, "voulez vous charger depuis : ",
				          "choisissez", JOptionPane.DEFAULT_OPTION,
						JOptionPane.INFORMATION_MESSAGE, null, options, options[0]));
	}
	/**
	 * The list is preselected on its third entry; returns the chosen label, or null on cancel.
	 */
	public String classe() {
		String[] Classe={"2nde GT","STMG","ST2S","CAP","ATMFC","CAP","APR","Bac Pro","ASSP","Bac Pro","HPS","Bac Pro","SPVL","BTS SAM","BTS ASS"
				,"BTS BA","BTS CG","BTS CI","BTS Diet","BTS ESF","BTS NDRC","BTS SIO","BTS SP3S","DECESF","DCG","DSCG"};
	return((String) javax.swing.JOptionPane.showInputDialog(
		            this,
		            "Veuillez préciser votre classe !",
		            "groupe d'enseignement",
		            javax.swing.JOptionPane.QUESTION_MESSAGE,
		            null,
		            Classe,
		            Classe[2]));
	
	}
	public void erreur() {
		JOptionPane.showMessageDialog(null, "format non pris en charge");
	}
	/**
	 * Uses valeur as the prompt and returns the typed text, or null on cancel.
	 */
	public String nom(String valeur) {
	return(javax.swing.JOptionPane.showInputDialog(this,valeur));
	}
	public void justecommeca() {
		 JOptionPane.showMessageDialog(null,"je n'enregistrerais rien si: \n je ne sais pas qui vous êtes\n ni \n le nom de votre jeu ...\n merci de jouer le jeu \n (message de jean dupont créateur de go-serious) "); 
	}
	/**
	 * The list is copied into an array because showInputDialog takes Object[] choices; its last
	 * entry is preselected. Returns the chosen name, or null on cancel.
	 */
	public String choisi(List<String>nom) {
		String[] listejeux= new String[nom.size()];
		for(int i=0;i<nom.size();i++) {
			listejeux[i]=nom.get(i);
		}
	
		 return((String) javax.swing.JOptionPane.showInputDialog(
		            this,
		            "Veuillez selectionner un jeux !",
		            "liste des jeux",
		            javax.swing.JOptionPane.QUESTION_MESSAGE,
		            null,
		           listejeux,
		            listejeux[nom.size()-1]));
		 
	
		
	}
	/**
	 * true shows a connection warning; false shows the online-save failure message.
	 */
	public void connexion(boolean x) {
		if(x) {
		 JOptionPane.showMessageDialog(null, "impossible de se connecter à go-serious\n", "problème de connexion détecté", JOptionPane.WARNING_MESSAGE);
		}
		 else JOptionPane.showMessageDialog(null,"nous n'avons pas réussi à sauvegarder en ligne \n ( assurez vous d'être connecté à internet )");
	}
	public void mapping() {
		JOptionPane.showMessageDialog(null, "veuillez choisir une image au préalable\n"," ",JOptionPane.WARNING_MESSAGE);		
		
		
	}
	
	/**
	 * Shows the style preview image, scaled to 600 by 200, as the message, with "Style 2"
	 * preselected, and returns the chosen label or null on cancel. If the image cannot be loaded,
	 * no dialog is shown and "1" is returned.
	 */
	public String choixStyle() {
		
		String[] classe= {"Style 1","Style 2","Style 3"};
		try {
			BufferedImage imbuff = ImageIO.read(new File("./image/stylechoix.png"));
			Image imgresize = imbuff.getScaledInstance(600, 200, Image.SCALE_SMOOTH);
			ImageIcon icon = new ImageIcon(imgresize);
			 return((String) JOptionPane.showInputDialog(null,
					 new JLabel(null, icon, SwingConstants.LEFT),
			            
			            "veuillez choisir un style",
			            JOptionPane.QUESTION_MESSAGE,
			            null,
			            classe,
			            classe[1]));

			 }

		catch (Exception e) {return("1");}
		
	}

	



}
