/*
 * Builds the editor's main Swing window, with a toolbar pane across the top, a preview pane on the
 * right and a central drawing area that paints pages and the links between them. The window
 * listens to the model's AutreEvent broadcasts and reacts by event name and payload type, updating
 * the selected index, the page list, the link matrix, the title prompts and which toolbar buttons
 * are visible. Its own notifier forwards zoom slider changes to the controller registered in the
 * constructor. The buttons are static fields, so setIndex and affiche act on the buttons of
 * whichever frame assigned them last.
 */
package graphique;

import Constante.constante;

import Forme.Forme_2;

import Page.Page_2;

import meldarex.AutreEvent;
import meldarex.AutreEventListener;
import meldarex.AutreEventNotifieur;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Vue extends JFrame implements AutreEventListener,constante{


   protected Modele modele;
    private Pane pane;
    private Pane pane3;
    private ZoneDessin dessin;
    protected Controleur controleur;
    /**
     * Carries the events this view emits. The constructor adds the controller to it, and in the
     * shown code only the zoom slider broadcasts through it.
     */
    private AutreEventNotifieur notifieur = new AutreEventNotifieur();
    /**
     * Last value given to setIndex, where -1 means no page is selected.
     */
    private int index;
    /**
     * A single constraints object is reused across placements, so each placement must reset every
     * field it relies on. The drawing area gets a fresh object for this reason.
     */
    private GridBagConstraints c;
    private GridBagLayout Gbc;
    public static JTextField Serieux, choixformat, web, java;
    protected static JCheckBox htmlC, javaC;
    protected JSlider zoom;
    protected static JButton btn2, bouttongenerer, btn6, bouttonbog, bouttonAttribut, bouttonlier, bouttonexporter, bouttoncharger,
    bouttonaddimage,bouttonaddpage,bouttonsauvegarder,bouttonquestion,bouttonreponse,bouttonsupprime,bouttonsupprime2,bouttongeneral,bouttonstyle;
    protected ImageIcon saveimg,saveimghover, signalerimg, signalerimghover, genererimg,genererimghover,  att= new ImageIcon("./image/attribut.png"), atthover= new ImageIcon("./image/attributhover.png"),attin,addimg,addimghover,
   addpageimg, addpageimghover, lierimg, lierimghover, lierimgbis,exporterimg,exporterimghover,chargerimg,chargerimghover,questionimg,questionimghover,reponseimg,reponseimghover,supprime,supprimehover,supprime2,supprime2hover,general,generalhover,style,stylehover;
    /**
     * Every button passed to setStyle is appended here in creation order, and affiche walks this
     * list. Because the list is static, it is shared by all Vue instances.
     */
    protected static List<Component> listboutton = new ArrayList<Component>();

    /**
     * Cree la vue.  place les differents element sur la grille
     */
    public  Vue(Controleur controleur, Modele modele) {
        super("Vue1");


        // Icons are loaded from paths relative to the process working directory, so the program
        // must be started from the folder that contains image.
        att= new ImageIcon("./image/attribut.png");
        atthover= new ImageIcon("./image/attributhover.png");
        addpageimg= new ImageIcon("./image/addpageimg.png");
        addpageimghover= new ImageIcon("./image/addpageimghover.png");
        chargerimg= new ImageIcon("./image/chargerimg.png");
        chargerimghover= new ImageIcon("./image/chargerimghover.png");
        exporterimg= new ImageIcon("./image/exporterimg.png");
        exporterimghover= new ImageIcon("./image/exporterimghover.png");
        lierimg= new ImageIcon("./image/lierimg.png");
        lierimghover= new ImageIcon("./image/lierimghover.png");
        lierimgbis= new ImageIcon("./image/lierimgbis.png");
        addimg= new ImageIcon("./image/addimg.png");
        genererimg= new ImageIcon("./image/genererimg.png");
        genererimghover= new ImageIcon("./image/genererimghover.png");
        addimghover= new ImageIcon("./image/addimghover.png");
        signalerimg= new ImageIcon("./image/signalerimg.png");
        signalerimghover= new ImageIcon("./image/signalerimghover.png");
        saveimg= new ImageIcon("./image/saveimg.png");
        saveimghover= new ImageIcon("./image/saveimghover.png");
        questionimg= new ImageIcon("./image/questionimg.png");
        questionimghover= new ImageIcon("./image/questionimghover.png");
        reponseimg= new ImageIcon("./image/reponseimg.png");
        reponseimghover= new ImageIcon("./image/reponseimghover.png");
        supprime= new ImageIcon("./image/supimg.png");
        supprimehover= new ImageIcon("./image/supimghover.png");
        supprime2= new ImageIcon("./image/supimg2.png");
        supprime2hover= new ImageIcon("./image/supimg2hover.png");
        general= new ImageIcon("./image/general.png");
        generalhover= new ImageIcon("./image/generalhover.png");
        style= new ImageIcon("./image/style.png");
        stylehover= new ImageIcon("./image/stylehover.png");

        // Both panes get the same model and the constructor's controller argument. pane becomes
        // the toolbar and pane3 the page preview.
        pane =new Pane(modele,controleur);
        pane3 =new Pane(modele,controleur);
        this.modele = modele;
        // Subscribes the window to the model so actionADeclancher receives its broadcasts.
        // Registering the controller on this view's notifier lets zoom events reach it.
        this.modele.addAutreEventListener(this);
        this.addAutreEventListener(controleur);
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setPreferredSize(new Dimension(850, 600));
        this.setTitle("Go serious");

        Gbc = new GridBagLayout();
        c = new GridBagConstraints();
        //Creer un container permanent
        Container C1 = this.getContentPane();
        C1.setLayout(Gbc);

        //Pannel haut,permet d'acceder a toutes les fonctions du logiciel directement

        pane.setBorder(BorderFactory.createLineBorder(couleur2));

        pane.setBackground(couleur1);
        // The toolbar occupies columns 0 to 4 and rows 0 to 1, stretched horizontally and anchored
        // at the top.
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 5;
        c.gridheight = 2;
        c.anchor = GridBagConstraints.PAGE_START;
        c.fill = GridBagConstraints.HORIZONTAL;
        Gbc.setConstraints(pane, c);
        C1.add(pane);
        // -------------------------------------------------------------

        //Pannel droite servant a accueillir l'apercu des pages creer



        pane3.setBackground(couleur1);
        // The preview sits in column 4, rows 2 to 6. With weighty 1.0 it takes a share of extra
        // height, but it cannot grow horizontally.
        c.gridx = 4;
        c.gridy = 2;
        c.gridwidth = 1;
        c.gridheight = 5;
        c.fill = GridBagConstraints.VERTICAL;
        c.anchor = GridBagConstraints.LINE_END;
        c.weighty = 1.0;
        Gbc.setConstraints(pane3, c);
        C1.add(pane3);
        pane3.setMaximumSize(new Dimension(200, 800));
        //----------------------------------------------------------------
        //partie principal, ici seront affiche les pages et les liasons entre les differentes pages


        dessin = new ZoneDessin();
        dessin.setBackground(couleur3);
        dessin.addMouseListener(controleur);
        dessin.addMouseMotionListener(controleur);

        // Fresh constraints keep the preview's fill and anchor from leaking into the drawing area.
        // The area spans columns 1 to 3 and rows 2 to 5, with both weights set to 1.0, so it
        // absorbs most resizing.
        c = new GridBagConstraints();
        c.gridx = 1;
        c.gridy = 2;
        c.gridwidth = 3;
        c.gridheight = 4;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.CENTER;
        Gbc.setConstraints(dessin, c);
        C1.add(dessin);
        
        // The popup menu and menu bar are given the drawing area, controller, model and this
        // frame. Their instances are not kept here.
        new PopupMenue(dessin,controleur,modele,this);
        new BarMenue(modele,controleur,this);
        
        
        //----------------------------------------------------------------
        // on applique les dimensions puis on centre la fenetre
        this.pack();

           this.setLocationRelativeTo(null);
        
        
        // Go, bog, imp and +page stay visible from the start. Every later button except param is
        // hidden until setIndex receives a real page index.
        bouttongenerer = new JButton("Go", genererimg);
        setStyle(bouttongenerer, genererimg, genererimghover);
        // The arguments to ajoute follow the order of grid position and span: column, row, width,
        // height.
        pane.ajoute(bouttongenerer, 0, 0, 1, 1);
        bouttongenerer.addActionListener(controleur);
        
        

        this.bouttonbog = new JButton("bog", signalerimg);
        setStyle(bouttonbog, signalerimg, signalerimghover);
        pane.ajoute(bouttonbog, 1, 0, 1, 1);
        bouttonbog.addActionListener(controleur);
        
        
        bouttoncharger = new JButton("imp", chargerimg);
        setStyle(bouttoncharger, chargerimg, chargerimghover);
        pane.ajoute(bouttoncharger, 2, 0, 1, 1);
        bouttoncharger.addActionListener(controleur);
        
        
        bouttonaddpage = new JButton("+page", addpageimg);
        setStyle(bouttonaddpage, addpageimg, addpageimghover);
        pane.ajoute(bouttonaddpage, 3, 0, 1, 1);
        bouttonaddpage.addActionListener(controleur);
        
        bouttonquestion = new JButton("Ques", questionimg);
        setStyle(bouttonquestion, questionimg, questionimghover);
        pane.ajoute(bouttonquestion, 4, 0, 1, 1);
        // Question, answer, attribute and param open their dialogs directly from an inner listener
        // rather than through the controller.
        bouttonquestion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new VueQuestion(controleur,modele);
            }
        });
        bouttonquestion.setVisible(false);
        
        bouttonreponse = new JButton("Rep", reponseimg);
        setStyle(bouttonreponse, reponseimg, reponseimghover);
        pane.ajoute(bouttonreponse, 5, 0, 1, 1);
        bouttonreponse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new VueReponse(controleur,modele);
            }
        });
        bouttonreponse.setVisible(false);

        


        bouttonAttribut = new JButton("attr", att);
        setStyle(bouttonAttribut, att, atthover);
        pane.ajoute(bouttonAttribut, 6, 0, 1, 1);
        bouttonAttribut.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new VueAttribut(controleur,modele);
            }
        });
        // The attribute button has two listeners, so one click both opens VueAttribut and notifies
        // the controller.
        bouttonAttribut.addActionListener(controleur);
        
        bouttonAttribut.setVisible(false);
        
        
        bouttonaddimage = new JButton("+img", addimg);
        setStyle(bouttonaddimage, addimg, addimghover);
        pane.ajoute(bouttonaddimage, 7, 0, 1, 1);
        bouttonaddimage.addActionListener(controleur);
        bouttonaddimage.setVisible(false);
        
        bouttonlier = new JButton("lier", lierimg);
         setStyle(bouttonlier, lierimg, lierimghover);
        pane.ajoute(bouttonlier, 8, 0, 1, 1);
        bouttonlier.addActionListener(controleur);
        bouttonlier.setVisible(false);
        
        bouttonexporter = new JButton("exp", exporterimg);
        setStyle(bouttonexporter, exporterimg, exporterimghover);
        pane.ajoute(bouttonexporter, 9, 0, 1, 1);
        bouttonexporter.addActionListener(controleur);
        bouttonexporter.setVisible(false);
        
        bouttonsauvegarder = new JButton("save", saveimg);
        setStyle(bouttonsauvegarder, saveimg, saveimghover);
        pane.ajoute(bouttonsauvegarder, 10, 0, 1, 1);
        bouttonsauvegarder.addActionListener(controleur);
        bouttonsauvegarder.setVisible(false);
        
        bouttonsupprime = new JButton("sup", supprime);
        setStyle(bouttonsupprime, supprime, supprimehover);
        pane.ajoute(bouttonsupprime, 11, 0, 1, 1);
        bouttonsupprime.addActionListener(controleur);
        bouttonsupprime.setVisible(false);
        
        bouttonsupprime2 = new JButton("sup+", supprime2);
        setStyle(bouttonsupprime2, supprime2, supprime2hover);
        pane.ajoute(bouttonsupprime2, 12, 0, 1, 1);
        bouttonsupprime2.addActionListener(controleur);
        bouttonsupprime2.setVisible(false);
        
        bouttonstyle = new JButton("style", style);
        setStyle(bouttonstyle, style, stylehover);
        pane.ajoute(bouttonstyle, 13, 0, 1, 1);
        bouttonstyle.addActionListener(controleur);
        bouttonstyle.setVisible(false);
        
        bouttongeneral = new JButton("param", general);
        setStyle(bouttongeneral, general, generalhover);
        pane.ajoute(bouttongeneral, 14, 0, 1, 1);
        bouttongeneral.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new Vuepage(controleur, modele);
            }
        });
        bouttongeneral.setVisible(true);
        
        // The slider runs from 0 to 100 and starts at 0. Each change broadcasts an AutreEvent
        // named zoom that carries the current value; for example, dragging to 40 sends 40. The
        // slider never goes through setStyle, so affiche does not hide it.
        zoom = new JSlider(0, 100, 0);
        pane.ajoute(zoom, 15, 0, 1, 1);
        zoom.addChangeListener(e -> notifieur.diffuserAutreEvent(new AutreEvent(this, zoom.getValue(), "zoom")));
        
       
        
        

 // The frame is shown only after every component has been added.
 this.setVisible(true);
    }
    
    
/**
 * Sets the visibility of every button registered by setStyle at once; the masquetotale event
 * drives it. Because it ignores the selection, affiche(true) also reveals page buttons while no
 * page is selected.
 */
public static void affiche(boolean val) {
    	for(int i=0;i<listboutton.size();i++)
    	{
    		listboutton.get(i).setVisible(val);
    	}
    	
    }
   

    /**
     * Any value other than -1 reveals the page editing buttons (attr, +img, lier, exp, save, Ques,
     * Rep, sup, sup+, style). A value of -1 hides attr, +img, lier, exp, save, Ques, Rep, sup and
     * sup+. The index is stored after the visibility changes.
     */
    public void setIndex(int x){
    	if(x!=-1)
    	{
    		bouttonAttribut.setVisible(true);
    		 bouttonaddimage.setVisible(true);
    		 bouttonlier.setVisible(true);
    		 bouttonexporter.setVisible(true);
    		 bouttonsauvegarder.setVisible(true);
    		 
    		 bouttonreponse.setVisible(true);
    		 bouttonquestion.setVisible(true);
    		 bouttonsupprime.setVisible(true);
    		 bouttonsupprime2.setVisible(true);
    		 bouttonstyle.setVisible(true);
    		 
    	}
    	else
    	{
    		bouttonAttribut.setVisible(false);
    		 bouttonaddimage.setVisible(false);
    		 bouttonlier.setVisible(false);
    		 bouttonexporter.setVisible(false);
    		 bouttonsauvegarder.setVisible(false);
    		 
    		 bouttonreponse.setVisible(false);
    		 bouttonquestion.setVisible(false);
    		 bouttonsupprime.setVisible(false);
    		 bouttonsupprime2.setVisible(false);
    		 bouttonstyle.setVisible(true);
    		
    	}
    	index =x;
    }
    /**
     * Opens an image dialog for the given picture, in response to the model's ouvrirmapping event.
     */
    public void map(BufferedImage img)
    {
    	new VueImage(controleur,modele,img);
    }
    /**
     * Registers the button in listboutton and strips its border, focus ring and background so that
     * only the icon shows, with the text placed above it. On mouse enter it swaps in the hover
     * icon and sets a hand cursor on the whole frame. On mouse exit it restores the base icon and
     * the default cursor.
     */
    public void setStyle(final JButton bouton , final ImageIcon base, final ImageIcon hover)
    {
        listboutton.add(bouton);
        bouton.setHorizontalAlignment(SwingConstants.CENTER);
        bouton.setVerticalAlignment(SwingConstants.TOP);
        bouton.setVerticalTextPosition(SwingConstants.TOP);
        bouton.setHorizontalTextPosition(SwingConstants.CENTER);
        bouton.setFocusPainted(false);
        bouton.setBorderPainted(false);
        bouton.setOpaque(false);
        bouton.setContentAreaFilled(false);
        bouton.setMargin(new Insets(0,0,0,0));
        bouton.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
              
                    bouton.setIcon(hover);
                    setCursor(new Cursor(Cursor.HAND_CURSOR));
                    
                   }

            public void mouseExited(MouseEvent evt) {
               
                bouton.setIcon(base);
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            
               
            }


        });
    }
    /**
     * la zone de dessin affiche les pages et les liaisons entre elles
     */
    private  class ZoneDessin extends JPanel implements AutreEventListener{
    	private Modele modele;
    	/**
    	 * Position in listpage of the highlighted page, which is also the page shown in the
    	 * preview pane.
    	 */
    	private  int index;
    	private List<Page_2> listpage = new ArrayList<Page_2>();
    	private Image im;
    	/**
    	 * matrice[j][i] true means a link from page j to page i. The matrix starts at 0x0, so no
    	 * links are drawn until the model sends one.
    	 */
    	private boolean matrice[][] = new boolean[0][0];
    	/**
    	 * When true, the next paint skips the page thumbnails. paint resets it to false, so the
    	 * flag lasts a single repaint.
    	 */
    	private boolean pret;
    	public ZoneDessin()
        {
    		// The background is read once. A failed read is swallowed and leaves im null.
    		try{im = ImageIO.read(new File("./image/cfond.jpg"));}
    		catch(Exception e){};
    		pret = false;
          
        }

        
    	/**
    	 * Replaces the page list and refreshes the preview with the page at the current index. The
    	 * list must contain that index, so an empty list throws from get.
    	 */
    	public void setListePage(List<Page_2> listpage) {
    		this.listpage = listpage;
    		pane3.apercu(listpage.get(index));
		}

    	public void setPret(boolean x) {
    		this.pret = x;
		}
        public void setMatrice(boolean matrice[][]) {
    		this.matrice = matrice;
		}
        
        /**
         * Moves the highlight and refreshes the preview. The index must be valid for the current
         * list.
         */
        public void setIndex(int x) {
    		this.index = x;
    		pane3.apercu(listpage.get(index));
		}
        
        /**
         * Paints in layers: the background stretched to the panel, then the link lines, then the
         * page boxes on top so the boxes cover the line ends.
         */
        public void paint(Graphics g) {
        	super.paintComponent(g);
        	
        	g.drawImage(im, 0, 0,getWidth(),getHeight(), null);
        	
        	
        	
    			// liaisons : rose si elles vont dans les deux sens, vert sinon
    			for(int j=0;j<listpage.size();j++)
           	 {
           		// The outer loop follows the page count and the inner loop follows the matrix
           		// size. The matrix therefore needs a row for every page, or matrice[j] throws.
           		for (int i = 0; i < matrice.length; i++) {
    				if(matrice[j][i])
    				{
    					// A link present in both directions is drawn pink, and a one-way link
    					// green. For example, if both matrice[0][1] and matrice[1][0] are true,
    					// the 0–1 line is drawn twice, in pink both times.
    					if(matrice[i][j])
    					{
    						g.setColor(constante.rose);
    					}else 
    					{
    						g.setColor(constante.vert);
    					}
    					
    					// Each line joins the centre points of the two pages' shapes.
    					g.drawLine(listpage.get(j).getforme().getmilieux().x, listpage.get(j).getforme().getmilieux().y, listpage.get(i).getforme().getmilieux().x, listpage.get(i).getforme().getmilieux().y);
    				}
    			}
           	 }
    		
    		for(int j=0;j<listpage.size();j++){
        		Forme_2 o = listpage.get(j).getforme();
                
                // The selected page gets a couleur4 backing rectangle and the others couleur3. The
                // rectangle is padded 5 px on each side; for example, min (10,20) and max (60,50)
                // fill from (5,15) with size 60x40.
                if(index==j){g.setColor(constante.couleur4);}
                    else {g.setColor(constante.couleur3);}
                    g.fillRect(o.getmin().x-5,o.getmin().y-5, o.getmax().x-o.getmin().x+10,o.getmax().y-o.getmin().y+10) ;
                
                g.setColor(couleur2);
                int x=o.getmin().x;
                int y=o.getmin().y;
                int w=o.getmax().x - o.getmin().x;
                int h=o.getmax().y - o.getmin().y;
                g.drawRect(x,y, w,h) ;
                // The name is drawn 3 px in from the left and 10 px down. The thumbnail is scaled
                // to 50x30, 20 px below the top corner, and only when pret is false and the page
                // has an image.
                g.drawString(listpage.get(j).getNom(), o.getmin().x+3, o.getmin().y+10);
                if(!pret && (listpage.get(j).getImage()!=null) )
                {g.drawImage(listpage.get(j).getImage(), o.getmin().x, o.getmin().y+20, 50, 30, null);}
            }
           // Clearing pret here makes a skipped-thumbnail paint a one-time effect.
           pret = false;
        }
    	/**
    	 * The drawing area receives no events of its own; the outer frame passes it data through
    	 * its setters.
    	 */
    	@Override
    	public void actionADeclancher(AutreEvent event) {

    	}
}
    @SuppressWarnings("unchecked")
	@Override
    public void actionADeclancher(AutreEvent evt) {
    	// The payload of ouvrirmapping is cast to BufferedImage, and the payload of masquetotale
    	// to Boolean.
    	if(evt.getSource() == modele && "ouvrirmapping".equals(evt.getNom())) map((BufferedImage) evt.getDonnee());
    	if(evt.getSource() == modele && "masquetotale".equals(evt.getNom())) affiche((Boolean) evt.getDonnee());
        // Any List payload is taken as the page list, whatever the event name.
        if((evt.getSource() == this.modele) && (evt.getDonnee() instanceof List<?>)) {
        	dessin.setListePage((List<Page_2>) evt.getDonnee());
        }
        // While attend is true, the link button is hidden and the title asks for two distinct
        // pages. When it turns false, the button and the normal title return.
        if((evt.getSource()==this.modele)&&evt.getNom().equals("attend"))
        {
            if((boolean) evt.getDonnee())
            {
            	bouttonlier.setVisible(false);
            	this.setTitle("Merci de selectionner deux pages diff\u00e9rentes");
            }
        	else{bouttonlier.setVisible(true);this.setTitle("Go serious");}
        }
    	// attendpage only swaps the title between a placement prompt and the normal title.
    	if((evt.getSource()==this.modele)&&evt.getNom().equals("attendpage"))
        {
            if((boolean) evt.getDonnee())
            {
            	this.setTitle("Selectionnez l'endroit ou vous d\u00e9sirez ajouter votre page");
            }
        	else{this.setTitle("Go serious");}
        }
        // An Integer payload is read as the selected page index, with -1 meaning no selection. For
        // -1 the toolbar is updated and the drawing area goes back to index 0, ready for the
        // next first page.
        if((evt.getSource() == this.modele) && (evt.getDonnee() instanceof Integer)) {
        	int x = (int) evt.getDonnee();
        	
        	if(x==-1)
            	            	 {
            		 // The index is assigned directly instead of through setIndex, so no preview
            		 // is requested for the reset.
            		 dessin.index=0;
            		 setIndex(-1);
            		 
            	 }
        	else 
        	{
        		// The drawing area and preview update first, then the toolbar. revalidate and
        		// repaint let the toolbar layout reflect the changed button visibility.
        		dessin.setIndex(x);
        		setIndex(x);
        		this.revalidate();
	            this.repaint();
        	}
        }
        if((evt.getSource()==this.modele)&&evt.getNom().equals("pas bougee"))
        {
        	// pas bougee sets pret, so the next paint omits the page thumbnails.
        	dessin.setPret((boolean)evt.getDonnee());
        }
        // A new matrix is only stored here; this branch does not repaint.
        if((evt.getSource() == this.modele) && (evt.getDonnee() instanceof boolean[][])) {
        	
        	dessin.setMatrice((boolean[][]) evt.getDonnee());
        }
        	else 
        	{
        		dessin.repaint();
        	}
        	
       
    }

    /**
     * Adds a listener to this view's notifier. In the shown code that notifier only emits zoom
     * events.
     */
    public void addAutreEventListener(AutreEventListener listener) {
        notifieur.addAutreEventListener(listener);
    }

    /**
     * Removes a listener from this view's notifier, the reverse of addAutreEventListener.
     */
    public void removeAutreEventListener(AutreEventListener listener) {
        notifieur.removeAutreEventListener(listener);
    }
}
