/*
 * Builds an editable preview of one page and sends the edited values back as events. apercu
 * empties the panel, then lays out the page's title, optional image, question, attribute/value
 * pairs and response/link pairs in a GridBagLayout through ajoute and the shared constraints c. A
 * caret move in an editable area shows the hidden Valider button. Clicking it gathers the texts
 * and broadcasts them as tagged events to the controller registered in the constructor.
 */
package graphique;

import Constante.constante;

import Page.Page_2;

import meldarex.AutreEvent;
import meldarex.AutreEventListener;
import meldarex.AutreEventNotifieur;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class Pane extends JPanel implements AutreEventListener, constante {
    
    private static final long serialVersionUID = 1L;
    private Controleur controleur;
	@SuppressWarnings("unused")
	private Modele modele;
	private AutreEventNotifieur notifieur = new AutreEventNotifieur();
	@SuppressWarnings("unused")
	private int index;
	private int indexdelacombo=-1;	
	protected GridBagConstraints c;
	private int numeropanel=0;
	private int i=0;
	private int j=0;
	private JButton valider;
		public Pane(Modele modele,Controleur controleur) {
			this.modele=modele;
			this.controleur=controleur;
			// The pane listens to the model, and the controller listens to this pane's notifier so
			// it receives the Valider events.
			modele.addAutreEventListener(this);
			addAutreEventListener(this.controleur);
			
			setBorder(BorderFactory.createLineBorder(couleur2));
			
			setLayout(new GridBagLayout());
			c = new GridBagConstraints();

	}

		public void putgrille(int x , int y , int w, int h) {
			c.gridx = x;
			c.gridy = y;
			c.gridwidth = w;
			c.gridheight = h;
		}

		public void accesdenous() {
			System.out.println(this.paramString());
		}
		
		/**
		 * GridBagLayout copies the constraints at add time, so the fill set after add applies only
		 * to later components; the first component ever added uses the default fill.
		 */
		public void ajoute (JComponent b , int x , int y,int w ,int h) {
			putgrille(x ,y,w,h);
			c.insets = new Insets(0, 0, 0,0);
			add(b, c);
			c.fill = GridBagConstraints.HORIZONTAL;
		}
		
	
	public void apercu(Page_2 p) {
		// Each call discards the previous preview, including its Valider button, so a new page
		// fully replaces the content.
		this.removeAll();
		List<String> lreponses = new ArrayList<String>();
		List<String> lliens = new ArrayList<String>();
		List<String> lattribut = new ArrayList<String>();
		List<String> lvaleurattribut = new ArrayList<String>();
		List<JTextArea> listreponses = new ArrayList<JTextArea>();
		List<JTextArea> listliens = new ArrayList<JTextArea>();
		List<JTextArea> listattribut = new ArrayList<JTextArea>();
		List<JTextArea> listvaleurattribut = new ArrayList<JTextArea>();
		
		JLabel Ttitre = new JLabel("page intitulé : ");
		ajoute( Ttitre, 0, 0, 1, 1);
		
		JTextArea titre = new JTextArea( p.getNom());
		setstyle(titre);
		ajoute(titre, 1, 0, 1, 1);
			
		JLabel Timage= new JLabel("image associée :  ");
		ajoute(Timage, 0,1,2,1);
		
		if(p.getImage() != null) {
		// The image is scaled to a fixed 200 by 200 whatever its proportions; with no image, row 2
		// stays empty.
		Image imgresize =p.getImage().getScaledInstance(200, 200, Image.SCALE_SMOOTH);
		JLabel image = new JLabel(new ImageIcon(imgresize));
		ajoute(image, 0,2,2,1);
		}
		
		JLabel Tquestion = new JLabel("question posée :  ");
		ajoute(Tquestion, 0,3,2,1);
		
		JTextArea question = new JTextArea(p.getQuestion());			
		setstyle(question);
		ajoute(question, 0,4,2,1);
		
		question.addCaretListener (new CaretListener() {
			@Override
			public void caretUpdate(CaretEvent e) {
				valider.setVisible(true);		
				
			}
		});
		
		JLabel Tattributs = new JLabel("attributs associées <-> valeurs d'attributs ");
		ajoute(Tattributs, 0,5,2,1);
				
		// Attributes take one row each from row 6, with the value of the same index in column 1.
		// After the loop the field i equals the attribute count n, so the response header lands on
		// row n+7.
		for(i=0;i<p.getAttribut().size();i++){
			JTextArea attribut = new JTextArea(p.getAttribut(i));
			setstyle(attribut);
			ajoute(attribut, 0, i+6, 1, 1);		
			listattribut.add(attribut);

			
			attribut.addCaretListener (new CaretListener() {
				@Override
				public void caretUpdate(CaretEvent e) {
					valider.setVisible(true);		
					
				}
			});
				
				
			JTextArea valattribut = new JTextArea(p.getValeurAttribut(i));
			setstyle(valattribut);
			ajoute(valattribut, 1, i+6, 1, 1);
			listvaleurattribut.add(valattribut);
			
			valattribut.addCaretListener (new CaretListener() {
				@Override
				public void caretUpdate(CaretEvent e) {
					valider.setVisible(true);		
					
				}
			});
			
		}
		
		JLabel Treponses = new JLabel("reponses  <-> liens associées ");
		ajoute(Treponses,0,i+7,2,1);	
			
		// i keeps growing from n, so response j lands on row n+2j+9. For 2 attributes and 2
		// responses: attributes on rows 6 and 7, header on 9, responses on 11 and 13, Valider on
		// 15. Each link is read with the same index j as its response.
		for(j=0;j<p.getReponses().size();j++){		
			i++;
			JTextArea reponse = new JTextArea(p.getReponses(j));
			setstyle(reponse);
			ajoute(reponse,0,i+8+j,1,1);
			listreponses.add(reponse);

				reponse.addCaretListener (new CaretListener() {
					@Override
					public void caretUpdate(CaretEvent e) {
						valider.setVisible(true);		
						
					}
				});
			
				
				
				JTextArea lien = new JTextArea(p.getLiens(j));
				setstyle(lien);
				ajoute(lien,1,i+8+j,1,1);
				listliens.add(lien);
				
			lien.addCaretListener (new CaretListener() {
				@Override
				public void caretUpdate(CaretEvent e) {
					valider.setVisible(true);		
					
				}
			});
			
		}
			
		
		// The caret listeners read this field only when they fire, so they show this preview's
		// button. The title area has no listener, and its text is not sent.
		valider = new JButton("Valider ");
		ajoute(valider,0,i+9+j,2,1);
		
		valider.addActionListener(ae ->{
			
				// The captured lists are cleared on each click so only current texts are sent.
				// Events then go out as question, attributes, attribute values, responses, links.
				lreponses.clear();
				lliens.clear();
				lattribut.clear();
				lvaleurattribut.clear();
				
				notifieur.diffuserAutreEvent(new AutreEvent(this, question.getText(), "panquestion"));
				
				for (int k=0; k<listattribut.size(); k++) {
					lattribut.add(listattribut.get(k).getText());
				}
				notifieur.diffuserAutreEvent(new AutreEvent(this, lattribut, "panattribut"));
				
				for (int l=0; l<listvaleurattribut.size(); l++) {
					lvaleurattribut.add(listvaleurattribut.get(l).getText());
				}
				notifieur.diffuserAutreEvent(new AutreEvent(this, lvaleurattribut, "panvaleurattribut"));
				
				for (int m=0; m<listreponses.size(); m++) {
					lreponses.add(listreponses.get(m).getText());
				}
				notifieur.diffuserAutreEvent(new AutreEvent(this, lreponses, "panreponses"));
				
				for (int n=0; n<listliens.size(); n++) {
					lliens.add(listliens.get(n).getText());
				}
				notifieur.diffuserAutreEvent(new AutreEvent(this, lliens, "panliens"));
		
				
			
		});
		valider.setVisible(false);
		revalidate();
		repaint();
	}
	/**
	 * permet de définir le style des zones de texte
	 * @param t
	 */
	private void setstyle(JTextArea t) {
		t.setBorder(BorderFactory.createLineBorder(couleur2));	
		t.setFont(new Font("Courier New", Font.BOLD, 20));
		t.setMinimumSize(new Dimension(10, 400));
		t.setBounds(0, 0, 400, 400);
		new JScrollPane(t);

	}
	
	public void addAutreEventListener(AutreEventListener listener){
		notifieur.addAutreEventListener(listener);
	}
	@Override
	public void actionADeclancher(AutreEvent evt) {
			
	}
	
	
}
