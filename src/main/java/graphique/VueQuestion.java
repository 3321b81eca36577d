package graphique;

import Constante.constante;

import meldarex.AutreEvent;
import meldarex.AutreEventListener;
import meldarex.AutreEventNotifieur;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**les vues sont une visualisation graphique des donnees de modele
 * @param panelquestion: les boutons et les champs de  saisie de la question
 * @param c:le positionnent de la zone de saisi de la question
 * @param valider:valider la saisie de la question
 * @param gbc:générer un design de la zone question
 */
public class VueQuestion extends JFrame implements constante{
	private Modele modele;
	private Controleur controleur;
	private AutreEventNotifieur notifieur = new AutreEventNotifieur();
	
	private int index;
	private Pane panelquestion;
	private GridBagConstraints c;
	private GridBagLayout Gbc;
	
	
	public VueQuestion(Controleur controleur, Modele modele) {/**Modéle et ici un composant associé avec controleur et la vue ou s'on va afficher les donnée*/
		super("Vue2");
		this.modele = modele;
		
		addAutreEventListener(controleur);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		setTitle("ajouterQuestion");
		
		panelquestion= new Pane(modele,controleur);
		Gbc=new GridBagLayout();
		c = new GridBagConstraints();
		panelquestion.setBorder(BorderFactory.createLineBorder(couleur2));
		panelquestion.setBackground(couleur1);
		c.gridx = 0;
		c.gridy = 0;
	    c.gridwidth = 4;
		c.gridheight = 3;
		Gbc.setConstraints(panelquestion, c);
		add(panelquestion);
		setMinimumSize(new Dimension(850,210));
		JLabel designation = new JLabel("veuillez entrer votre question : ");
		
		designation.setFont(new Font("Courier New", Font.BOLD, 20));
		panelquestion.ajoute(designation, 1, 0, 10, 1);
		
		JTextArea textArea = new JTextArea(5,40);
		// The scroll pane is never added to the window; the text area itself is placed directly in
		// the panel.
		new JScrollPane(textArea);
        textArea.setFont(new Font("Courier New", Font.BOLD, 20));
		panelquestion.ajoute(textArea,1, 1, 5, 1);	
		// The field starts with the page's current question, so validating without edits sends
		// that text back unchanged.
		textArea.setText(modele.getPage().getQuestion());
		JButton valider= new JButton("Validerquestion");
		valider.addActionListener((ae) -> {
			// The whole text, even when empty, is broadcast under the "panquestion" tag, and the
			// window closes right after, so it is sent only once.
			notifieur.diffuserAutreEvent(new AutreEvent(this, textArea.getText(),"panquestion"));
			dispose();
			
		});
		panelquestion.ajoute(valider, 1,2, 5, 1);
		
		setLocationRelativeTo(null);
		setVisible(true);
	}
	
	
	
	  public void addAutreEventListener(AutreEventListener listener) {
	    	notifieur.addAutreEventListener(listener);
	    }
	    public void removeAutreEventListener(AutreEventListener listener) {
	    	notifieur.removeAutreEventListener(listener);
	    }

	    

}
