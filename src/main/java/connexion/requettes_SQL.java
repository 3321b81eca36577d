/*
 * Keeps one JDBC connection to a MySQL database, opened in the constructor, and uses it to save
 * and reload games made of Page_2 pages, to list saved games and to record bug reports.
 * sauvegardeall writes a seriousgame row, reads back the newest game id, then for each page
 * inserts a sujet row, reads back the newest idsujet, inserts a Page row linking them and stores
 * the page image as bytes. chargerjeux joins sujet, seriousgame and image rows for one game id and
 * rebuilds the pages. Helpers catch every exception and only set the shared erreur flag.
 * sauvegardeall reports that flag through confirm.connexion(false) and then clears it.
 */
package connexion;

import FendaVan.fendavan;

import Page.Page_2;

import graphique.confirm;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.imageio.ImageIO;

public class requettes_SQL {
	private Connection con;
	private fendavan imagemoi;
	/**
	 * Taken from the system property connexion.url when it is set, otherwise from the built-in
	 * default.
	 */
	private String url = System.getProperty("connexion.url", "jdbc:mysql://203.0.113.10/goserious");
    private String url2 = "jdbc:mysql://172.16.29.250/goserious";
    private String user = "root";
    private String password = "PASSWORD_PLACEHOLDER";
    /**
     * Set by any method here that catches an exception, including getquestion and signalerbug, and
     * stays set until the end of the next sauvegardeall.
     */
    private boolean erreur = false; //pour tester si il y a une erreur
    private confirm c;
    /**
     * Becomes true only once getConnection has returned; est_connecte just reports it.
     */
    private boolean connexionetablie = false;
   
    public requettes_SQL() {
        try{
	        // If loading the driver fails, only a message is printed and the constructor still
	        // tries to connect.
	        Class.forName("com.mysql.jdbc.Driver");
	        con = null;
	 	}catch(Exception ex){
	 		System.out.println("erreur class for name");
	 	}
	 	// Connection credentials and proxy keys travel together in one Properties object passed to
	 	// getConnection.
	 	try { 
	        //si connection via proxy
	 		Properties info = new Properties();
	 		info.put( "proxy_host", "172.16.0.1");
	 		info.put( "proxy_port", "3128");
	 		info.put( "user", "root");
	 		info.put( "proxy_user", "");
	 		info.put( "proxy_password","");
	 		info.put( "password", "PASSWORD_PLACEHOLDER");
			con = DriverManager.getConnection(url,info);
            DriverManager.setLoginTimeout(10);//délai maximal de 10 secondes pour les connexions suivantes
            System.out.println("Success");
            connexionetablie = true;
        } catch (Exception e) {
        	// On failure con stays null, so every later createStatement or prepareStatement call
        	// throws inside its own try block and sets erreur.
        	c = new confirm();
        	c.connexion(true);
        	connexionetablie = false;
        	
        }
    }
	
	public boolean est_connecte(){
		return connexionetablie;
	}
	/**
	 * With "-1" it returns the highest game id. Otherwise it returns the id of the last row whose
	 * nom matches. It returns 0 when nothing matches or on error, and a null nom throws, is caught
	 * and gives 0.
	 */
	private int getjeux(String nom){//récupère le dernier jeu (ou le jeu nommé) afin de récupérer son id
		int val = 0;
		try{
			Statement statement = con.createStatement();
			ResultSet id ;
			if(nom.equals("-1")){
				id = statement.executeQuery( "SELECT id FROM `seriousgame` ORDER BY `id` DESC LIMIT 1;");
			}else{
				PreparedStatement st = con.prepareStatement( "SELECT `id` FROM `seriousgame` WHERE seriousgame.nom=?;");
				st.setString(1, nom);
				id = st.executeQuery();
			}
			while ( id.next() ) {
				val = id.getInt("id");
			}
			// Closes whichever statement produced the result set: the PreparedStatement in the
			// named case, or the plain statement, which is closed again just after.
			id.getStatement().close();
			statement.close();
		}catch(Exception e){
			erreur = true;
		}
		return val;
	}
	/**
	 * Each entry joins id, nom, nom_createur, Matiere and date with commas. An SQL NULL column
	 * shows up as the text "null" through string concatenation. The list is empty on error.
	 */
	public List<String> recuperejeuxenregistrer(){
		List<String> val = new ArrayList<String>();
		try{
			Statement statement = con.createStatement();
			ResultSet id ;
			id = statement.executeQuery( "SELECT seriousgame.id,seriousgame.nom,seriousgame.nom_createur,seriousgame.Matiere,seriousgame.date FROM seriousgame WHERE 1;");
			
			while ( id.next() ) {
				String intitulee = "" + id.getString( "seriousgame.id" ) + "," +id.getString( "seriousgame.nom" ) + "," + id.getString( "seriousgame.nom_createur" ) + "," + id.getString( "seriousgame.Matiere" ) + "," + id.getString( "seriousgame.date" );
				
				val.add(intitulee);	
			}
			statement.close();
		}catch(Exception e){
			erreur = true;
		}
		return val;
	}
	/**
	 * With -1 it returns the largest idsujet. Otherwise it returns numero itself if that row
	 * exists, else 0.
	 */
	private int getPage(int numero){//récupère la dernière page afin de pouvoir récupérer l'id
		int val = 0;
		try{
			Statement statement = con.createStatement();
			ResultSet id;
			if(numero == -1){
				id = statement.executeQuery( "SELECT `idsujet` FROM `sujet` ORDER BY sujet.idsujet DESC LIMIT 1;" );
			}else{
				id = statement.executeQuery( "SELECT `idsujet` FROM `sujet` WHERE sujet.idsujet=" + numero +";" );
			}
			while ( id.next() ) {
				val = id.getInt("idsujet");
			}
			statement.close();
		}catch(Exception e){
			erreur = true;
		}
		return val;
	}
	/**
	 * Parameters 1 and 2 take idjeux and idpage, and idsujet is sent as 0. The 21 strings then
	 * fill indexes 3 to 23 in order: Q first, then R0/L0 into R1/L1, and so on up to R9/L9 into
	 * R10/L10.
	 */
	private void insereQuestion(Statement statement, int id, String Question,int idpage,String R0,String L0,String R1,String L1,String R2,String L2,String R3,String L3,String R4,String L4,String R5,String L5,String R6,String L6,String R7,String L7,String R8,String L8,String R9,String L9){
		try {
			PreparedStatement st = con.prepareStatement( "INSERT INTO `sujet`(`idjeux`,`idpage`,`idsujet`, `Q`, `R1`, `L1`, `R2`, `L2`, `R3`, `L3`, `R4`, `L4`, `R5`, `L5`, `R6`, `L6`, `R7`, `L7`, `R8`, `L8`, `R9`, `L9`, `R10`, `L10`) VALUES (?,?,0,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);" );
			st.setInt(1, id);
			st.setInt(2, idpage);
			//les valeurs absentes sont enregistrées sous la forme du texte "null"
			String[] valeurs = {Question, R0, L0, R1, L1, R2, L2, R3, L3, R4, L4, R5, L5, R6, L6, R7, L7, R8, L8, R9, L9};
			for(int k = 0; k < valeurs.length; k++){
				// chargerjeux filters on exactly this "null" text to tell empty answer slots
				// apart.
				st.setString(k + 3, String.valueOf(valeurs[k]));
			}
			st.executeUpdate();
			st.close();
	
		} catch (Exception e) {erreur = true;}
	}
	private void insereSeriousgame(Statement statement, int id,String nom,String ncreateur, String pcreateur,String matiere, String date){
		try {
		
			// The id column is sent as 0, and sauvegardeall then reads the highest id back as the
			// new game's id.
			PreparedStatement st = con.prepareStatement( "INSERT INTO `seriousgame`(`id`, `nom`, `nom_createur`, `prenom_createur`, `Matiere`, `date`) VALUES (0,?,?,?,?,?)" );
			st.setString(1, String.valueOf(nom));
			st.setString(2, String.valueOf(ncreateur));
			st.setString(3, String.valueOf(pcreateur));
			st.setString(4, String.valueOf(matiere));
			st.setString(5, String.valueOf(date));
			st.executeUpdate();
			st.close();
	
		} catch (Exception e) {erreur = true;}
	}
	private void inserePage(Statement statement, int id, int idpage, int idsujet,int idimage,int typepage){
		try {
		
			// Uses the shared statement from sauvegardeall. If that is null, the call throws, is
			// caught and only sets erreur.
			statement.executeUpdate( "INSERT INTO `Page`(`idjeux`, `idpage`, `idsujet`, `idimage`, `type_page`) VALUES (" + id + "," + idpage + "," + idsujet + "," + idimage + "," + typepage + ")" );
	
		} catch (Exception e) {erreur = true;}
	
	}
	/**
	 * Streams the file's bytes into pixels, with the length cast to int. A missing file throws
	 * before any insert, so no image row is written for that page.
	 */
	private void insereimage(Statement statement, int id, int idpage, String chemin){
		try{
			File file = new File(chemin);
	        String sql = "INSERT INTO `image`(`idjeux`, `idpage`, `id`, `pixels`) VALUES (?,?,?,?)";
	        PreparedStatement st = con.prepareStatement(sql);
	        FileInputStream stream = new FileInputStream(file);
	        st.setInt(1, id);
	        st.setInt(2, idpage);
	        st.setInt(3,0);
	        st.setBinaryStream(4, stream, (int) file.length());
	        st.executeUpdate();
	        st.close();
	        stream.close();
		}catch (Exception e){
			erreur = true;
		}
		
	}
	/**
	 * Returns the Q of every sujet row across all games, in whatever order the query yields.
	 */
	public List<String> getquestion(){
		List<String> lquestion = new ArrayList<String>();
		String val = "";
		try{
			Statement statement = con.createStatement();
			ResultSet id = statement.executeQuery( "SELECT `Q` FROM `sujet` WHERE 1;" );
			
			while ( id.next() ) {
				val = id.getString("Q");
				lquestion.add(val);
			}
			statement.close();
		}catch(Exception e){
			erreur = true;
		}
		return lquestion;
	}
	/**
	 * Order matters: each read-back (getjeux("-1") and getPage(-1)) takes the highest id, so it
	 * relies on the row just inserted being the newest one.
	 */
	public void sauvegardeall(List<Page_2> listpage,String nomjeux, String nomcreateur, String prenomcreateur,String matiere, String date){//sauvegarde l'ensemble dans la BDD 
		String Question = "bbb";
		int idpage = 0;
		int id = 0;
		int idsujet = 0;
		// Twenty slots hold up to ten answer/link pairs. Slots a page does not fill stay null and
		// are stored as "null".
		String R0 = null,L0 = null,R1 = null,L1 = null,R2 = null,L2 = null,R3 = null,L3 = null,R4 = null,L4 = null,R5 = null,L5 = null,R6 = null,L6 = null,R7 = null,L7 = null,R8 = null,L8 = null,R9 = null,L9 = null;
		Statement statement = null;
		try{
		statement = con.createStatement();
		}catch(Exception e){erreur = true;}
		//sauvegarde du seriousgame
		insereSeriousgame(statement, id, nomjeux, nomcreateur, prenomcreateur, matiere, date);
		//on récupère l'id du seriousgame
		id = getjeux("-1");
		for(int i = 0;i< listpage.size(); i++){
			Page_2 p = listpage.get(i);
			Question = p.getQuestion();
			// Answers at index 10 or higher have no case and are not saved. For example, a page
			// with 3 answers fills R0–R2 and L0–L2 only.
			for(int j = 0; j<p.getReponses().size(); j++){
				switch(j){
					case 0:
						R0 = p.getReponses(j);
						L0 = p.getLiens(j);
						break;
					case 1:
						R1 = p.getReponses(j);
						L1 = p.getLiens(j);
						break;
					case 2:
						R2 = p.getReponses(j);
						L2 = p.getLiens(j);
						break;
					case 3:
						R3 = p.getReponses(j);
						L3 = p.getLiens(j);
						break;
					case 4:
						R4 = p.getReponses(j);
						L4 = p.getLiens(j);
						break;
					case 5:
						R5 = p.getReponses(j);
						L5 = p.getLiens(j);
						break;
					case 6:
						R6 = p.getReponses(j);
						L6 = p.getLiens(j);
						break;
					case 7:
						R7 = p.getReponses(j);
						L7 = p.getLiens(j);
						break;
					case 8:
						R8 = p.getReponses(j);
						L8 = p.getLiens(j);
						break;
					case 9:
						R9 = p.getReponses(j);
						L9 = p.getLiens(j);
						break;
				}
			}
			// The page's position i in the list is stored as idpage. chargerjeux later joins
			// images and subjects on this value.
			insereQuestion(statement,id, Question, i, R0, L0, R1, L1, R2, L2, R3, L3, R4, L4, R5, L5, R6, L6, R7, L7, R8, L8, R9, L9);
			
			idsujet = getPage(-1);
			
			// Links game, page position and the idsujet just read back. idimage and type_page are
			// always 0 here.
			inserePage(statement, id, i, idsujet, 0, 0);
			String chemin = p.getimagemoi().getchemin();
		
			// Without a path, the in-memory image goes through bufferToFile and the code then
			// reads ./tmp.png, so that file must hold the page's image at this point.
			if(chemin== null){
				p.getimagemoi().bufferToFile(p.getimagemoi().getimg());
				chemin = "./tmp.png";
			}
			insereimage(statement, id, i, chemin);
			// Reset so the next page cannot reuse answers left over from this one.
			R0 = null;L0 = null;R1 = null;L1 = null;R2 = null;L2 = null;R3 = null;L3 = null;R4 = null;L4 = null;R5 = null;L5 = null;R6 = null;L6 = null;R7 = null;L7 = null;R8 = null;L8 = null;R9 = null;L9 = null;
		}if(erreur ){
			if(c == null){
				c = new confirm();
			}
			c.connexion(false);
			
		}erreur = false;
	}
	/**
	 * On failure it only sets erreur, which surfaces at the next sauvegardeall.
	 */
	public void signalerbug(String description, String date){//enregistre un bug signalé avec sa date
		try {
			PreparedStatement st = con.prepareStatement( "INSERT INTO `bug`(`description`, `date`) VALUES (?,?)" );
			st.setString(1, description);
			st.setString(2, date);
			st.executeUpdate();
			st.close();
		} catch (Exception e) {erreur = true;}
	}
	/**
	 * x is the game id, placed directly into the query. Each result row pairs a sujet with the
	 * image that has the same idpage in that game.
	 */
	public List<Page_2> chargerjeux(int x){
		List<Page_2> lp = new ArrayList<Page_2>();
		String val = "";
		Page_2 p = new Page_2(new Point(0,0), 0);
		List<String> reponses = new ArrayList<String>();
		List<String> liens = new ArrayList<String>();
		List<String> attribut = new ArrayList<String>();
		List<String> valeurattribut = new ArrayList<String>();
		
		try{
			BufferedImage image = null;
			Statement statement = con.createStatement();
			ResultSet id = statement.executeQuery( "SELECT sujet.idpage,`pixels`,`Q`,`R1`,`L1`,`R2`,`L2`,`R3`,`L3`,`R4`,`L4`,`R5`,`L5`,`R6`,`L6`,`R7`,`L7`,`R8`,`L8`,`R9`,`L9`,`R10`,`L10` FROM `sujet`,`seriousgame`,`image` WHERE sujet.idjeux=seriousgame.id and seriousgame.id=" + x +" and sujet.idpage=image.idpage and image.idjeux=seriousgame.id;" );
			
			while ( id.next() ) {
				String Question = id.getString("Q");
				String temp = id.getString("R1");
			    // The text "null" marks a slot saved empty by insereQuestion. A real SQL NULL here
			    // would make equals throw, ending the loop and returning the pages built so far.
			    if(!temp.equals("null")){
			    	reponses.add(id.getString("R1"));
			    }	
			    temp = id.getString("R2");
			    if(!temp.equals("null")){
			    	reponses.add(id.getString("R2"));
			    }
			    temp = id.getString("R3");
			    if(!temp.equals("null")){
			    	reponses.add(id.getString("R3"));
			    }
			    temp = id.getString("R4");
			    if(!temp.equals("null")){
			    	reponses.add(id.getString("R4"));
			    }
			    temp = id.getString("R5");
			    if(!temp.equals("null")){
			    	reponses.add(id.getString("R5"));
			    }
			    temp = id.getString("R6");
			    if(!temp.equals("null")){
			    	reponses.add(id.getString("R6"));
			    }
			    temp = id.getString("R7");
			    if(!temp.equals("null")){
			    	reponses.add(id.getString("R7"));
			    }
			    temp = id.getString("R8");
			    if(!temp.equals("null")){
			    	reponses.add(id.getString("R8"));
			    }
			    temp = id.getString("R9");
			    if(!temp.equals("null")){
			    	reponses.add(id.getString("R9"));
			    }
			    temp = id.getString("R10");
			    if(!temp.equals("null")){
			    	reponses.add(id.getString("R10"));
			    }

				temp = id.getString("L1");
			    if(!temp.equals("null")){
			    	liens.add(temp);
			    }
			    temp = id.getString("L2");
			    if(!temp.equals("null")){
			    	liens.add(temp);
			    }
			    temp = id.getString("L3");
			    if(!temp.equals("null")){
			    	liens.add(temp);
			    }
			    temp = id.getString("L4");
			    if(!temp.equals("null")){
			    	liens.add(temp);
			    }
			    temp = id.getString("L5");
			    if(!temp.equals("null")){
			    	liens.add(temp);
			    }
			    temp = id.getString("L6");
			    if(!temp.equals("null")){
			    	liens.add(temp);
			    }
			    temp = id.getString("L7");
			    if(!temp.equals("null")){
			    	liens.add(temp);
			    }
			    temp = id.getString("L8");
			    if(!temp.equals("null")){
			    	liens.add(temp);
			    }
			    temp = id.getString("L9");
			    if(!temp.equals("null")){
			    	liens.add(temp);
			    }
			    temp = id.getString("L10");
			    if(!temp.equals("null")){
			    	liens.add(temp);
			    }
				// ImageIO decodes the stored bytes. The result is wrapped in fendavan and kept in
				// the field imagemoi, which each row overwrites.
				Blob blob = id.getBlob("pixels");
				InputStream in = blob.getBinaryStream();
				image = ImageIO.read(in); 
				imagemoi = new fendavan(image);
				
				// Every page is rebuilt at point (0,0) with sujet.idpage, which is the list
				// position it had when saved. attribut and valeurattribut are always empty.
				p = new Page_2(new Point(0,0),id.getInt("sujet.idpage"), Question,reponses,liens,attribut,valeurattribut,imagemoi);
				lp.add(p);
				
				// Fresh lists for each row so the next page does not add to lists already handed
				// to p.
				reponses = new ArrayList<String>();
				liens = new ArrayList<String>();
				attribut = new ArrayList<String>();
				valeurattribut = new ArrayList<String>();
			}
			statement.close();
		}catch(Exception e){
			// On error the pages read so far are still returned, and erreur stays set.
			erreur = true;
		}
		return lp;
	}
}
