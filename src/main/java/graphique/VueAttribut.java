package graphique;

import Constante.constante;

import meldarex.AutreEvent;
import meldarex.AutreEventListener;
import meldarex.AutreEventNotifieur;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**les vues sont une visualisation graphique des donnees de modele
 * @param panelquestion: les boutons et les champs de  saisie de l'attrribut
 * @param c:le positionnent de la zone de saisie des attrributs
 * @param valider:valider la saisie des attributs
 * @param gbc:générer un design  la zone  des de saisie     des attrributs
 */
//page qui permet d'ecrire les attribut
public class VueAttribut extends JFrame implements constante{
	private Modele modele;
	private Controleur controleur;
	private AutreEventNotifieur notifieur = new AutreEventNotifieur();
	private int index;
	private Pane panelquestion;
	private GridBagConstraints c;
	private GridBagLayout Gbc;
	private List<JComponent> lbRep;//champs des noms d'attribut
	private List<JComponent> lbLien;//champs des valeurs d'attribut
	private List<JComboBox<String>> lbLien2;
	private List<String> ltr=new ArrayList<String>();
	private List<String> ltl=new ArrayList<String>();
	private int i=0;	
	private JButton valider;
	
	/**
	 * @param controleur	ecouteur des evenements emis par la vue
	 * @param modele 	donnees de la page a editer
	 */
	public VueAttribut(Controleur controleur, Modele modele) {/**Modéle et ici un composant associé avec controleur et la vue ou s'on va afficher les donnée*/
		super("attribut");
		lbRep=  new ArrayList< JComponent>();
		lbLien=new ArrayList<JComponent>();
		lbLien2=new ArrayList<JComboBox<String>>();
		this.modele = modele;
		addAutreEventListener(controleur);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("editer Attributs");
		panelquestion= new Pane(modele,controleur);
		this.Gbc=new GridBagLayout();
		c = new GridBagConstraints();
		/**
		 * @param panelquestion c'est dans panelquestion que seront viées les valeurs d'attribut
		 * @param c'est dans c que seront placé les perametre de la gidbag layout 
		 */
		panelquestion.setBorder(BorderFactory.createLineBorder(couleur2));
		panelquestion.setBackground(couleur1);
		c.gridx = 10;
		c.gridy = 10;
	    c.gridwidth = 10;
		c.gridheight = 20;
		c.weightx = 1.0;
 		c.weighty = 1.0;
		add(panelquestion);//ajout au jframe courrent grace au contenpane
		setMinimumSize(new Dimension(950,180));
		JLabel designation2 = new JLabel("Attributs :  ");
		designation2.setFont(new Font("Courier New", Font.BOLD, 20));
		panelquestion.ajoute(designation2, 0, 0, 0, 1);
		designation2.setBorder(BorderFactory.createLineBorder(couleur2));
		JLabel reponse1 = new JLabel(" nom des Attributs : ");
		panelquestion.ajoute(reponse1, 0, 1, 1, 1);
		reponse1.setBorder(BorderFactory.createLineBorder(couleur2));
		
		JLabel lien1 = new JLabel("Valeurs associées : " );
		panelquestion.ajoute(lien1, 1, 1, 1, 1);
		lien1.setBorder(BorderFactory.createLineBorder(couleur2));
		// un champ nom et un champ valeur pour chaque attribut existant
		System.out.println(modele.getPage().getReponses().size());
		// One row per existing attribute starting at grid row 2, because rows 0 and 1 hold the
		// headings; the name and value lists are read at the same index, so they are expected to
		// be the same length.
		for (i=0;i <modele.getPage().getAttribut().size();i++) {
		JTextArea R1 =new JTextArea(2,30);
		R1.setText(modele.getPage().getAttribut(i));
		panelquestion.ajoute(R1, 0, i+2, 1, 1);
		R1.setBorder(BorderFactory.createLineBorder(couleur2));
		// Any caret movement in a field, even a click without typing, makes the validate button
		// visible; the button is hidden at the end of the constructor until then.
		R1.addCaretListener(new CaretListener(){public void caretUpdate(CaretEvent e) {valider.setVisible(true);}});
		lbRep.add(R1);
		JTextArea L1= new JTextArea(2,30);
		L1.setText(modele.getPage().getValeurAttribut(i));
		panelquestion.ajoute(L1, 1, i+2, 1, 1);
		L1.setBorder(BorderFactory.createLineBorder(couleur2));
		L1.addCaretListener(new CaretListener(){public void caretUpdate(CaretEvent e) {valider.setVisible(true);}});
		lbLien.add(L1);
		}
		JButton addquestion = new JButton("+ Attribut");
		panelquestion.ajoute(addquestion, 1, 100, 1, 1);
		
		/**
		 * @param addactionlistener:rajotter un  actionlinster sur  le boutton pou ajouter un champ
		 */
		addquestion.addActionListener((ae) -> {
			// The counter continues from the number of existing attributes left by the loop above,
			// so new rows go right after them; the add button disappears once it reaches 10, and
			// with 10 or more attributes already loaded it hides after the first extra row.
			i++;
			if(i>=10) {
				addquestion.setVisible(false);
			}
			JTextArea  Ri=new JTextArea(2,30);
			panelquestion.ajoute(Ri, 0, i+2, 1, 1);
			Ri.setBorder(BorderFactory.createLineBorder(couleur2));
			Ri.addCaretListener(new CaretListener(){public void caretUpdate(CaretEvent e) {valider.setVisible(true);}});
			lbRep.add(Ri);
			JTextArea  Li= new JTextArea(2,30);
			panelquestion.ajoute(Li, 1, i+2, 1, 1);
			Li.addCaretListener(new CaretListener(){public void caretUpdate(CaretEvent e) {valider.setVisible(true);}});
			lbLien.add(Li);
			// The window grows 30 pixels per row, for example 150 + 4*30 = 270 high when the
			// counter is 4.
			setSize(800,(150+i*30));
			
		});
		valider= new JButton("Valider Attribut");
		panelquestion.ajoute(valider, 1, 101, 1, 1);
		valider.addActionListener((ae) -> {
			// Rows whose name field is empty are skipped, so their value is dropped too; each kept
			// name and value are added together so both lists stay aligned.
			for (int i =0; i< lbLien.size();i++) {
				if(!(((JTextArea) lbRep.get(i)).getText().equals(""))) {
					ltr.add((((JTextArea) lbRep.get(i)).getText()));
					ltl.add((((JTextArea) lbLien.get(i)).getText()));}
				
			}if(ltr.size()<=0) {
				// ltr and ltl are fields and are never cleared, so pressing validate again would
				// append the same entries a second time; the dispose call right after keeps this
				// to one press.
				ltr.add("");
				ltl.add("");
			}
			
			// Names are broadcast before values, under two distinct tags that the listener tells
			// apart.
			notifieur.diffuserAutreEvent(new AutreEvent(this, ltr,"panattribut"));
			notifieur.diffuserAutreEvent(new AutreEvent(this, ltl,"panvaleurattribut"));
			dispose();
			});
		Gbc.setConstraints(panelquestion, c);
		setLocationRelativeTo(null);
		// Hidden only after all rows are built, so filling the fields from the model does not
		// count as an edit.
		valider.setVisible(false);
		setVisible(true);
	}
	
	/***
	 * ajouter un  eventlistner sur la fenetre courant(vue)
	 *@param AutreEventListener , le controler qui ecoute sur l'interfase ,l'ecoute est activé a la suite d'une action sur l'interface 
	 */
    public void addAutreEventListener(AutreEventListener listener) {
    	notifieur.addAutreEventListener(listener);
    }
    public void removeAutreEventListener(AutreEventListener listener) {
    	notifieur.removeAutreEventListener(listener);
    }
   
}
