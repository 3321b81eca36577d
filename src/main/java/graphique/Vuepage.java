/*
 * Builds a window for editing the game's general settings: game name, author name, address, target
 * class and background image path, each prefilled from the model. A combo of class labels copies
 * its choice into the class field. An import button asks Serial for a background path and
 * refreshes a 200 by 200 preview. The validate button appends the five texts in a fixed order to
 * paramgeneral, broadcasts them as a "paramgenerale" AutreEvent to the registered listeners (first
 * the controller), and then closes the window.
 */
package graphique;

import Constante.constante;

import Flux.Serial;

import meldarex.AutreEvent;
import meldarex.AutreEventListener;
import meldarex.AutreEventNotifieur;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;

/**
 * Fenêtre de saisie des paramètres généraux du jeu.
 *
 */
public class Vuepage extends JFrame implements constante {
	private Modele modele; private Controleur controleur;
	private AutreEventNotifieur notifieur=new AutreEventNotifieur();
	private int index;
	private Pane panelpage; private GridBagConstraints c; private GridBagLayout Gbc;
	/**
	 * Choices offered by the class combo; picking one only copies its label into the class text
	 * area, which still accepts free text.
	 */
	private String[] classe={"2nde GT","STMG","ST2S","CAP","ATMFC","CAP","APR","Bac Pro","ASSP","Bac Pro","HPS","Bac Pro","SPVL","BTS SAM","BTS ASS"
			,"BTS BA","BTS CG","BTS CI","BTS Diet","BTS ESF","BTS NDRC","BTS SIO","BTS SP3S","DECESF","DCG","DSCG"};
	/**
	 * Filled on validation in the order game name, author name, address, class, image path;
	 * receivers can only tell the values apart by position.
	 */
	private List<String> paramgeneral=new ArrayList<>();
	private Serial s=new Serial();
	private JTextArea imgfond; private JLabel image;
	
	
	
	public Vuepage(Controleur controleur, Modele modele) {
		super("Vuepage");
		this.modele=modele;
		this.addAutreEventListener(controleur);
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setTitle("ajouterQuestion");
		this.panelpage= new Pane(modele, controleur);
		Gbc= new GridBagLayout();
		c= new GridBagConstraints();
		this.panelpage.setBorder(BorderFactory.createLineBorder(couleur2));
		this.panelpage.setBackground(couleur1);
		c.gridx=0;
		c.gridy=0;
		c.gridwidth=4;
		c.gridheight=3;
		this.Gbc.setConstraints(panelpage, c);
		this.add(this.panelpage);

		setMinimumSize(new Dimension(650, 410));
		JLabel lien1= new JLabel("nom du jeux : ");
		panelpage.ajoute( lien1,0, 1, 1, 1);
		JTextArea nomjeux= new JTextArea(2, 15);
		nomjeux.setText(modele.getNomjeux());
		panelpage.ajoute(nomjeux, 1, 1,1,1);
		nomjeux.setBorder(BorderFactory.createLineBorder(couleur2));
		
		JLabel lien2= new JLabel("votre nom : ");
		panelpage.ajoute( lien2,0, 2, 1, 1);
		JTextArea nomenseignant= new JTextArea(2, 15);
		nomenseignant.setText(modele.getNomCreateur());
		panelpage.ajoute(nomenseignant, 1, 2,1,1);
		nomenseignant.setBorder(BorderFactory.createLineBorder(couleur2));
		
		JLabel lien3= new JLabel("votre adresse e-mail : ");
		panelpage.ajoute( lien3,0, 3, 1, 1);
		JTextArea adresse= new JTextArea(2, 15);
		adresse.setText(modele.getPrenomCreateur());
		panelpage.ajoute(adresse, 1, 3,1,1);
		adresse.setBorder(BorderFactory.createLineBorder(couleur2));
		
		JLabel lien4= new JLabel("classe cible :  ");
		panelpage.ajoute( lien4,0, 4, 1, 1);
		JTextArea section= new JTextArea(2, 15);
		section.setText(modele.getMatiere());
		panelpage.ajoute(section, 1, 4,1,1);
		section.setBorder(BorderFactory.createLineBorder(couleur2));
		JComboBox<String>Li2= new JComboBox<String>(classe);
		panelpage.ajoute(Li2, 2, 4,1,1);
		Li2.setBorder(BorderFactory.createLineBorder(couleur2));
		// Writes the chosen label into the class area; index -1 means no selection, so the text is
		// kept.
		Li2.addActionListener((ActionEvent ae2) -> { 
			System.out.println("combo dynamique");
			int indexdelacombo=Li2.getSelectedIndex();
			if(indexdelacombo !=-1) {
				section.setText(Li2.getSelectedItem().toString());
			}
		});
		
		JLabel lien5= new JLabel("image de fond :  ");
		panelpage.ajoute( lien5,0, 5, 1, 1);
		imgfond= new JTextArea(2, 15);
		imgfond.setText(modele.getImageFond());
		panelpage.ajoute(imgfond, 1, 5,1,1);
		imgfond.setBorder(BorderFactory.createLineBorder(couleur2));
				
		  JLabel lien6= new JLabel("aperçu image :  ");
		  panelpage.ajoute( lien6,0, 6, 1, 1);
		  // Called once during construction so that a background already stored in the model is
		  // previewed straight away.
		  afficheimage();
		  JButton boutonLycosVachercher= new JButton("importer image");
			panelpage.ajoute(boutonLycosVachercher, 2, 5,1,1);
			// Puts the path from s.getFond() in the image field. It hides the previous preview
			// label, because the new one goes into the same grid cell. The revalidate and repaint
			// calls make the panel lay out and draw the added component.
			boutonLycosVachercher.addActionListener(new ActionListener() {
			    public void actionPerformed( ActionEvent e ) {
			        
			    	System.out.println("bonjor");
			    	imgfond.setText(s.getFond());
			    	if(image!=null) image.setVisible(false);
			    	afficheimage();
			    	panelpage.revalidate();
			        panelpage.repaint();
			    }
			});
		  
		JButton valider= new JButton("Valider les paramètres générales");
		// The five values are read when the button is pressed, so edits made up to that moment are
		// included; the window is disposed right after the broadcast.
		valider.addActionListener((ActionEvent ae) -> {
			paramgeneral.add(nomjeux.getText());
			paramgeneral.add(nomenseignant.getText());
			paramgeneral.add(adresse.getText());
			paramgeneral.add(section.getText());
			paramgeneral.add(imgfond.getText());
			notifieur.diffuserAutreEvent(new AutreEvent(this, paramgeneral, "paramgenerale"));
			this.dispose();
		});
		panelpage.ajoute(valider, 1, 7, 5, 1);

		this.setLocationRelativeTo(null);
		this.setVisible(true);
	}
	   /**
	    * Reads the file named in the image field, scales it smoothly to 200 by 200, and adds it at
	    * column 1, row 6, spanning two columns. A missing or unreadable file, or a format ImageIO
	    * cannot decode (where read returns null), ends in the empty catch: no preview is added and
	    * the field stays as typed.
	    */
	   private void afficheimage(){
		  if(imgfond.getText()!=null){
		  try {
				BufferedImage imbuff = ImageIO.read(new File(imgfond.getText()));
				Image imgresize = imbuff.getScaledInstance(200, 200, Image.SCALE_SMOOTH);
				image = new JLabel(new ImageIcon(imgresize));
				panelpage.ajoute(image, 1,6,2,1);
				} catch (Exception e) {}
		  }
	   }

	/**
	 * Adds a receiver of the "paramgenerale" event.
	 */
	public void addAutreEventListener(AutreEventListener listener) {
		notifieur.addAutreEventListener(listener);
	}
	
}
