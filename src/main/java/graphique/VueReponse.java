/*
 * Builds a window that lists each answer of the model's current page as a row of three editors: an
 * answer text area, a link text area, and a combo of page names that copies the chosen name into
 * the link area. The "+ reponse" button appends empty rows. The validate button stays hidden until
 * a caret moves in a text area. When pressed, it collects the non-empty answers with their links
 * and broadcasts them as two AutreEvent messages, "panreponses" then "panliens", to the listeners
 * on the notifier, starting with the controller passed in.
 */
package graphique;

import Constante.constante;

import meldarex.AutreEvent;
import meldarex.AutreEventListener;
import meldarex.AutreEventNotifieur;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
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

public class VueReponse extends JFrame implements constante {
	
		private Modele modele; private Controleur controleur;
		/**
		 * Holds the listeners that receive the answer and link events; the constructor registers
		 * the controller here before anything can fire.
		 */
		private AutreEventNotifieur notifieur=new  AutreEventNotifieur();
		private int index;
		private Pane panelquestion; private GridBagConstraints c; private GridBagLayout Gbc;
		/**
		 * The answer and link text areas, kept in row order; the validate handler pairs them by
		 * index, so each row must add to both lists.
		 */
		private List<JComponent> lbRep = new ArrayList<>();	private List<JComponent> lbLien = new ArrayList<>();
		private List<JComboBox<String>> lbLien2 = new ArrayList<>();
		/**
		 * The answers and links gathered on validation, sent as the payloads of the two events.
		 */
		private List<String> ltr = new ArrayList<>();	private List<String> ltl = new ArrayList<>();
		/**
		 * Row counter shared by the constructor loop and the add-row handler; after the loop it
		 * equals the number of existing answers.
		 */
		private int i=0;
		private JButton valider;
		
		
		
		public VueReponse(Controleur controleur, Modele modele) {
			super("Vue2");
			this.modele=modele;
			this.addAutreEventListener(controleur);
			this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			this.setTitle("editer Reponse");
			
			panelquestion= new Pane(modele, controleur);
			Gbc= new GridBagLayout();
			c= new GridBagConstraints();
			this.panelquestion.setBorder(BorderFactory.createLineBorder(couleur2));
			this.panelquestion.setBackground(couleur1);
			c.gridx=10;
			c.gridy=10;
			c.gridwidth=10;
			c.gridheight=20;
			c.weightx=1;
			c.weighty=1;
			this.add(this.panelquestion);

			// Slot 0 stays empty so the combo can write an empty link; with pages A and B the
			// array is ["", "A", "B"], and picking index 0 clears the row's link.
			String[] listpage = new String[modele.getListPage().size() + 1];
			listpage[0] = "";
			for (int j = 1; j < modele.getListPage().size() + 1; j++) {
				listpage[j] = "" + modele.getListPage().get(j - 1).getNom();
			}

			setMinimumSize(new Dimension(950, 250));
			JLabel designation2= new JLabel("veuillez entrer vos réponses :  ");
                        designation2.setFont(new Font("Courier New", Font.BOLD, 20));
			panelquestion.ajoute(designation2,0, 0, 0, 1);
			designation2.setBorder(BorderFactory.createLineBorder(couleur2));
			JLabel reponse1= new JLabel("Reponses :");
			panelquestion.ajoute(reponse1,0, 1, 1, 1);
			reponse1.setBorder(BorderFactory.createLineBorder(couleur2));
			JLabel lien1= new JLabel("vers www : ");
			panelquestion.ajoute( lien1,1, 1, 1, 1);
			lien1.setBorder(BorderFactory.createLineBorder(couleur2));
                        JLabel lien2= new JLabel("vers page : ");
			panelquestion.ajoute( lien2,2, 1, 1, 1);
			lien2.setBorder(BorderFactory.createLineBorder(couleur2));

		System.out.println(modele.getPage().getReponses().size());
			// One row per existing answer, placed at grid row i+2 because rows 0 and 1 hold the
			// title and column headers; text comes from getReponses(i) and getLiens(i).
			for( i=0;i<modele.getPage().getReponses().size();i++) {
				JTextArea R1= new JTextArea(2, 30);
				R1.setText(modele.getPage().getReponses(i));
				panelquestion.ajoute(R1,0, i+2, 1, 1);
				R1.setBorder(BorderFactory.createLineBorder(couleur2));
				// The listener is attached after setText, so prefilling does not reveal the
				// validate button; valider is assigned further down but is only read when a caret
				// event fires later.
				R1.addCaretListener(new CaretListener() {
					public void caretUpdate(CaretEvent e) {
						valider.setVisible(true);
				}});
				lbRep.add(R1);
				JTextArea L1= new JTextArea(2, 30);
				L1.setText(modele.getPage().getLiens(i));
				panelquestion.ajoute(L1,1, i+2, 1, 1);
				L1.setBorder(BorderFactory.createLineBorder(couleur2));
				L1.addCaretListener(new CaretListener() {
					public void caretUpdate(CaretEvent e) {
						valider.setVisible(true); 
				}});
				lbLien.add(L1);
				

				JComboBox<String> ListPage = new JComboBox<String>(listpage);
				panelquestion.ajoute(ListPage, 2, i+2, 1, 1);
				ListPage.setBorder(BorderFactory.createLineBorder(couleur2));
				// Copies the selected page name into this row's link area; index -1 means nothing
				// is selected and the text is left untouched.
				ListPage.addActionListener((ActionEvent ae) -> {
					System.out.println("combo dynamique");
					int indexdelacombo=ListPage.getSelectedIndex();
					if(indexdelacombo !=-1) {
						L1.setText(ListPage.getSelectedItem().toString());
					}
				});
				lbLien2.add(ListPage);
			}

			JButton addquestion= new JButton("+ reponse");
			panelquestion.ajoute(addquestion, 2,100,1,1);
			// Each press increments i before placing the new row at grid row i+2. Once i reaches
			// 10 the button hides itself. The window height grows 30 pixels per row; for example,
			// i=3 gives 800 by 240.
			addquestion.addActionListener((ActionEvent ae) -> {
				i++;
				if( i>=10) addquestion.setVisible(false);
				JTextArea Ri= new JTextArea(2, 30);
				panelquestion.ajoute(Ri,0, i+2, 1, 1);
				Ri.setBorder(BorderFactory.createLineBorder(couleur2));
				Ri.addCaretListener(new CaretListener() {
					public void caretUpdate(CaretEvent e) {
						valider.setVisible(true);
				}});
				lbRep.add(Ri);
				JTextArea Li= new JTextArea(2, 30);
				panelquestion.ajoute(Li,1, i+2, 1, 1);
				Li.addCaretListener(new CaretListener() {
					public void caretUpdate(CaretEvent e) {
						valider.setVisible(true);
				}});
				lbLien.add(Li);

				JComboBox<String>Li2= new JComboBox<String>(listpage);
				panelquestion.ajoute(Li2, 2, i+2, 1, 1);
				Li2.setBorder(BorderFactory.createLineBorder(couleur2));
				Li2.addActionListener((ActionEvent ae2) -> {
					System.out.println("combo dynamique");
					int indexdelacombo=Li2.getSelectedIndex();
					if(indexdelacombo !=-1) {
						Li.setText(Li2.getSelectedItem().toString());
					}
				});
				lbLien2.add(Li2);
				setSize(800, 150+(i*30));
			});
			valider= new JButton("Valider Reponses");
			panelquestion.ajoute(valider, 2,101,1,1);
			// Rows with an empty answer are skipped together with their link, which keeps ltr and
			// ltl the same length. If every answer is empty, one empty pair is sent so neither
			// list is empty. Answers are broadcast before links, and then the window is disposed.
			valider.addActionListener((ActionEvent ae) -> {
				for(int i=0;i<lbLien.size();i++) {
					if(!((JTextArea)lbRep.get(i)).getText().equals("")) {
						ltr.add(((JTextArea)lbRep.get(i)).getText());
						ltl.add(((JTextArea)lbLien.get(i)).getText());}
				}
				if(ltr.size()<=0) {ltr.add(""); ltl.add("");}
				notifieur.diffuserAutreEvent(new AutreEvent(this, ltr, "panreponses"));
				notifieur.diffuserAutreEvent(new AutreEvent(this, ltl, "panliens"));
				this.dispose();
			});
			
			
			this.Gbc.setConstraints(panelquestion, c);
			this.setLocationRelativeTo(null);
			// Hidden until a caret event in any answer or link area shows it.
			valider.setVisible(false);
			this.setVisible(true);
		}
		
		
		/**
		 * Adds a receiver of the "panreponses" and "panliens" events.
		 */
		public void addAutreEventListener(AutreEventListener listener) {
			notifieur.addAutreEventListener(listener);
		}
		
		/**
		 * Removes a receiver added through addAutreEventListener.
		 */
		public void removeAutreEventListener(AutreEventListener listener) {
			notifieur.removeAutreEventListener(listener);
		}
		
		
	
}
