/*
 * Builds a fixed-size window for outlining up to six clickable zones on an image and attaching a
 * link to each. The left panel holds six rows. Each row has a button that picks zone 1 to 6 by
 * setting numliste, a link text field and a delete button. The right panel shows the image. A
 * click on the image adds a point to the model's list for the current numliste, and the drawing
 * panel traces every list from the model on top of the image. The validate button gives the six
 * link texts to the model in field order and closes the window; the controller is also registered
 * on the buttons and on the drawing panel.
 */
package graphique;

import Constante.constante;

import meldarex.AutreEvent;
import meldarex.AutreEventListener;
import meldarex.AutreEventNotifieur;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**les vues sont une visualisation graphique des donnees de modele
 * 6 est le nombre de zones cliquables
 **/
//page qui permet d'ajouter les liens sur les differrentes zone de l'image 
public class VueImage extends JFrame implements constante{
	private Modele modele;
	private Controleur controleur;
	private AutreEventNotifieur notifieur = new AutreEventNotifieur();
	private int index;
	private Pane panelquestion;
	private GridBagConstraints c;
	private GridBagLayout Gbc;
	private ZoneDessin dessin;
	private Pane pane3;
	/**
	 * Zone number, 1 to 6, that image clicks and delete buttons apply to; the row buttons write it
	 * and the drawing panel's click handler reads it, and being public it is visible outside the
	 * class.
	 */
	public int numliste;
	/**
	 * These buttons are static, so they belong to the class and not to one window; building
	 * another VueImage reassigns them.
	 */
	protected static JButton bouton1,bouton1sup,bouton2,bouton2sup,bouton3,bouton3sup,
	bouton4,bouton4sup,bouton5,bouton5sup,bouton6,bouton6sup,boutonvalider;
	/**
	 * t1 to t6 hold the links of zones 1 to 6 and are read in that order on validation.
	 */
	protected JTextField t1,t2,t3,t4,t5,t6;
	protected JLabel label1;
	private int i=0;	
	private JButton valider;
	/***
	 * @param img: image a exploiter
	 */
	public VueImage( Controleur controleur, Modele modele, BufferedImage img){ 
		super("Vueimg");//création d'un page
		// The minimum size leaves room for both panels side by side, 500 pixels of controls plus
		// 800 of image.
		setMinimumSize(new Dimension(1400,650)); //taille minimum de la fenetre
		this.modele = modele;
		addAutreEventListener(controleur);
		setResizable(false);
		Gbc = new GridBagLayout();
		c = new GridBagConstraints();
		Container C1 = getContentPane();
		// One GridBagLayout places both children; each gets its own constraints through
		// setConstraints before being added.
		C1.setLayout(Gbc);
		pane3 = new Pane(modele,controleur);//on crée un autre panel
		pane3.setBackground(couleur1);
		c.gridwidth = 100;
		c.gridheight = 10;
		pane3.setPreferredSize(new Dimension(500,600));
		pane3.setBounds(0,0,500,600);
		Gbc.setConstraints(pane3, c);
		C1.add(pane3);//pane3 c'est une zone gauche de lafenetre
		//on crée la zone dessin
		dessin = new ZoneDessin(controleur,modele, img);
		//on lui donne la couleur prédéfinit d'arrière plan 
		dessin.setBackground(couleur3);
		// The controller receives the drawing panel's mouse and motion events as well as the
		// panel's own click handler that records points.
		dessin.addMouseListener(controleur);
		dessin.addMouseMotionListener(controleur);
		// A fresh constraints object keeps pane3's settings apart from the drawing panel's width
		// and fill.
		c = new GridBagConstraints();
		c.gridwidth = 800;
		c.gridheight = 10;
		c.fill = GridBagConstraints.BOTH;//le dessin remplit toute sa zone
		dessin.setPreferredSize(new Dimension(800,600));
		dessin.setBounds(500,0,800,600);
		Gbc.setConstraints(dessin, c); //on donne les limite dimage
		C1.add(dessin);
		bouton1 = new JButton("nouvelle zone");
		pane3.ajoute(bouton1, 0, 0, 1, 1);
		bouton1.addActionListener(controleur);
		// Picking a zone only changes numliste; later clicks on the image add points to that
		// zone's list.
		bouton1.addActionListener(new ActionListener(){
		
			public void actionPerformed(ActionEvent e) {
			numliste=1;
				
			}});
		label1 = new JLabel("  lien associtee :  ");
		pane3.ajoute(label1, 1, 0, 1, 1);
		t1=new JTextField("http://www. ",10);
		pane3.ajoute(t1, 2, 0, 1, 1);
		bouton1sup = new JButton("supprimé");
		pane3.ajoute(bouton1sup, 3, 0, 1, 1);
		bouton1sup.addActionListener(controleur);
		// Clicks made before any zone button is pressed go to list 1.
		numliste=1;
		// Delete sets the zone number first, then passes it to modele.setList so the action
		// targets that zone's list.
		bouton1sup.addActionListener(new ActionListener(){
			
			public void actionPerformed(ActionEvent e) {
				numliste=1;
				modele.setList(numliste);
				
			}});
		bouton2 = new JButton("nouvelle zone");
		pane3.ajoute(bouton2, 0, 1, 1, 1);
		bouton2.addActionListener(controleur);//action sur le button
		bouton2.addActionListener(new ActionListener(){
			
			public void actionPerformed(ActionEvent e) {
				numliste=2;
					
			}});
		label1 = new JLabel("  lien associtee :  ");
		pane3.ajoute(label1, 1, 1, 1, 1);
		t2=new JTextField("http://www. ",10);
		pane3.ajoute(t2, 2, 1, 1, 1);
		bouton2sup = new JButton("supprimé");
		pane3.ajoute(bouton2sup, 3, 1, 1, 1);
		bouton2sup.addActionListener(controleur);
		bouton2sup.addActionListener(new ActionListener(){
			
			public void actionPerformed(ActionEvent e) {
				numliste=2;
				modele.setList(numliste);
				
			}});
		bouton3 = new JButton("nouvelle zone");
		pane3.ajoute(bouton3, 0, 2, 1, 1);
		bouton3.addActionListener(controleur);
		bouton3.addActionListener(new ActionListener(){
			
			public void actionPerformed(ActionEvent e) {
				numliste=3;
					
			}});
		label1 = new JLabel("  lien associtee :  ");
		pane3.ajoute(label1, 1, 2, 1, 1);
		t3=new JTextField("http://www. ",10);
		pane3.ajoute(t3, 2, 2, 1, 1);
		bouton3sup = new JButton("supprimé");
		pane3.ajoute(bouton3sup, 3, 2, 1, 1);
		bouton3sup.addActionListener(controleur);
		bouton3sup.addActionListener(new ActionListener(){
			
			public void actionPerformed(ActionEvent e) {
				numliste=3;
				modele.setList(numliste);
				
			}});
		bouton4 = new JButton("nouvelle zone");
		pane3.ajoute(bouton4, 0, 3, 1, 1);
		bouton4.addActionListener(controleur);
		bouton4.addActionListener(new ActionListener(){
			
			public void actionPerformed(ActionEvent e) {
				numliste=4;
					
			}});
		label1 = new JLabel("  lien associtee :  ");
		pane3.ajoute(label1, 1, 3, 1, 1);
		t4=new JTextField("http://www. ",10);
		pane3.ajoute(t4, 2, 3, 1, 1);
		bouton4sup = new JButton("supprimé");
		pane3.ajoute(bouton4sup, 3, 3, 1, 1);
		bouton4sup.addActionListener(controleur);
		bouton4sup.addActionListener(new ActionListener(){
			
			public void actionPerformed(ActionEvent e) {
				numliste=4;
				modele.setList(numliste);
				
			}});
		bouton5 = new JButton("nouvelle zone");
		pane3.ajoute(bouton5, 0, 4, 1, 1);
		bouton5.addActionListener(controleur);
		bouton5.addActionListener(new ActionListener(){
			
			public void actionPerformed(ActionEvent e) {
				numliste=5;
					
			}});
		label1 = new JLabel("  lien associtee :  ");
		pane3.ajoute(label1, 1, 4, 1, 1);
		t5=new JTextField("http://www. ",10);
		pane3.ajoute(t5, 2, 4, 1, 1);
		bouton5sup = new JButton("supprimé");
		pane3.ajoute(bouton5sup, 3, 4, 1, 1);
		bouton5sup.addActionListener(controleur);
		bouton5sup.addActionListener(new ActionListener(){
			
			public void actionPerformed(ActionEvent e) {
				numliste=5;
				modele.setList(numliste);
				
			}});
		bouton6 = new JButton("nouvelle zone");
		pane3.ajoute(bouton6, 0, 5, 1, 1);
		bouton6.addActionListener(controleur);
		bouton6.addActionListener(new ActionListener(){
			
			public void actionPerformed(ActionEvent e) {
				numliste=6;
					
			}});
		label1 = new JLabel("  lien associtee :  ");
		pane3.ajoute(label1, 1, 5, 1, 1);
		t6=new JTextField("http://www. ",10);
		pane3.ajoute(t6, 2, 5, 1, 1);
		bouton6sup = new JButton("supprimé");
		pane3.ajoute(bouton6sup, 3, 5, 1, 1);
		bouton6sup.addActionListener(controleur);
		bouton6sup.addActionListener(new ActionListener(){
			
			public void actionPerformed(ActionEvent e) {
				numliste=6;
				modele.setList(numliste);
				
			}});
		// Each field is filled from the page's stored link of the matching slot, 0 for t1 up to 5
		// for t6; a field not filled keeps its placeholder text.
		if(modele.getPage().getlienstring(0)!="")
		{
			t1.setText(modele.getPage().getlienstring(0));
		}
		if(modele.getPage().getlienstring(1)!="")
		{
			t2.setText(modele.getPage().getlienstring(1));
		}
		if(modele.getPage().getlienstring(2)!="")
		{
			t3.setText(modele.getPage().getlienstring(2));
		}
		if(modele.getPage().getlienstring(3)!="")
		{
			t4.setText(modele.getPage().getlienstring(3));
		}
		if(modele.getPage().getlienstring(4)!="")
		{
			t5.setText(modele.getPage().getlienstring(4));
		}
		if(modele.getPage().getlienstring(5)!="")
		{
			t6.setText(modele.getPage().getlienstring(5));
		}
		boutonvalider = new JButton("valider");
		pane3.ajoute(boutonvalider, 3, 6, 1, 1);
		boutonvalider.addActionListener(controleur);
		boutonvalider.addActionListener(new ActionListener(){
			
			public void actionPerformed(ActionEvent e) {
				// Texts are passed in zone order, so the model's first link belongs to zone 1; the
				// window closes right after.
				modele.setlistlien(t1.getText(),t2.getText(),t3.getText(),t4.getText(),t5.getText(),t6.getText());
				dispose();
				
			}});
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);//fetmture de la fenetre
		setResizable(false); 
		setTitle("edition d'image");
		setLocationRelativeTo(null);//centre fenetre
		setVisible(true);
			}
	/**
	 * Panel that shows the image and records clicked points in the model; it reads numliste from
	 * the enclosing window, so points go to the zone whose button was pressed last.
	 */
	private class ZoneDessin extends JPanel implements AutreEventListener{
		private int index;
		private BufferedImage image;
		private boolean[][] matrice;
		private boolean pret;
		private Modele modele;
		private Controleur controleur; 
		/*
		 * controler:cliquende la page image ceci active un event, et passage d'un objet evenement
		 * modele:ces differents définits des champs de composant d'image 
		 * BufferedImage:suite de pixel d'une image exploiter dans l'application en precisant sa largeur,longeur
		 * 
		 * */
		public ZoneDessin(Controleur controleur,Modele modele, BufferedImage  im) {
			 this.modele=modele;
			 
			 image = im;
			addMouseListener(new MouseListener(){
				@Override
				public void mouseClicked(MouseEvent me) {
					
					// Coordinates are relative to this panel, where the image is drawn from the
					// top-left corner at 800 by 600, so each point lines up with the displayed
					// image.
					modele.addpointliste(numliste,new Point(me.getX(),me.getY()));
					
					}
				@Override
				public void mouseEntered(MouseEvent me) {}
				@Override
				public void mouseExited(MouseEvent me) {}
				@Override
				public void mousePressed(MouseEvent me) {}
				@Override
				public void mouseReleased(MouseEvent me) {}
				
				});
		}
		public void paint(Graphics g) {
			super.paintComponent(g);
			List<Point> list;
			// Each inner list is one zone's outline, read from the model on every paint so newly
			// added points show without state kept here.
			List<List<Point>> superlist = modele.getList();
			// The image is stretched or shrunk to 800 by 600 whatever its own size, matching the
			// panel's preferred size.
			g.drawImage(image, 0, 0, 800, 600, null);
			int t;
			for (int j = 0; j < superlist.size(); j++) {
	        	list = superlist.get(j);
	        	t=list.size();
	        	int tabx[],taby[];
	        	
	        	// au-dela de deux points, on referme le contour sur le premier point
	        	if(t>2) {	        	
		        	// Example: with points A, B, C the arrays hold A, B, C, A, and drawPolyline
		        	// with 4 points draws AB, BC and CA, closing the triangle.
		        	tabx = new int[t+1];
		        	taby = new int[t+1];
		        	tabx[t]=(int)list.get(0).getX();
		        	taby[t]=(int)list.get(0).getY();
	        	}else {
	        		// With two points no closing is done and a single segment is drawn; an empty
	        		// list gives arrays of length zero.
	        		tabx = new int[t];
		        	taby = new int[t];
	        	}
	        	for (int i = 0; i<t; i++) {
	        		
	        	tabx[i]=(int)list.get(i).getX();
	        	taby[i]=(int)list.get(i).getY();
	        	}
	        	// The point count passed must match the array length chosen above, t+1 when closed
	        	// or t otherwise, or drawPolyline would read past the filled entries.
	        	if(t>2) 
	        		{g.drawPolyline(tabx, taby, list.size()+1);}
	        	else 
	        	{g.drawPolyline(tabx, taby, list.size());}
	        }
	    	repaint();
		}
		@Override
		public void actionADeclancher(AutreEvent event) {
		
		}
		
		
			
	    }
	    /**
	     * Adds a listener to this window's notifier; the constructor registers the controller this
	     * way.
	     */
	    public void addAutreEventListener(AutreEventListener listener) {
	    	notifieur.addAutreEventListener(listener);
	    }
	    /**
	     * Removes a listener from the same notifier used by addAutreEventListener.
	     */
	    public void removeAutreEventListener(AutreEventListener listener) {
	    	notifieur.removeAutreEventListener(listener);
	    }
	   
}
