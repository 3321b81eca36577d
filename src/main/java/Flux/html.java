/*
 * Turns a list of Page_2 objects into static pages. genere re-encodes the background image as
 * img/fond.jpg, then ecrire writes one XHTML file per page, named by getNom, and saves each page
 * image as a png under path/img. Style 1 or 2 pages get a question, answer buttons, a photo and an
 * attribute panel; any other style gets a clickable image map built from getList. Relative links
 * such as img/... and ./css/... resolve only when chemin and path are the same folder, as
 * Serial.generer passes them.
 */
package Flux;

import Page.Page_2;

import Structure.expressionreguliere;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

public class html  {
    private int type;
    public boolean notation=false;
    /**
     * Root folder for img output, set only by the one-argument constructor.
     */
    private String path;
    private String csspath;
    private String nom;
    private expressionreguliere ex=new expressionreguliere();

    public String getnom(){
        return this.nom;
    }

    public String getcsspath(){
        return this.csspath;
    }

    public void setcsspath(String p){
        this.csspath=p;
    }


    
    public html() {
        
       
    }

    /**
     * Also derives csspath as path/css, the folder css.genere writes into.
     */
    public html(String path){
        this.path=path;
        this.csspath=path+"/css";
    }

    
    
    
    /**
     * An IOException while copying the background is swallowed, so pages are still written without
     * a fresh fond.jpg; returns true once the loop ends.
     */
    public boolean genere(List<Page_2> pages,String chemin, String ImageDeFond){
        System.out.print(pages);
        BufferedImage image;
        try {
            image = ImageIO.read(new File(ImageDeFond));
            File outputfile = new File(this.path+"/img/fond.jpg");
            // Re-encoding as jpg keeps the fixed name fond.jpg that the stylesheets reference,
            // whatever the source format.
            ImageIO.write(image, "jpg",outputfile); 
            
        } catch (IOException e) {
             
        } 
        

        
        for(int i=0;i<pages.size();i++){
            
        // getNom is used as is for the page file name; ecrire derives the png name from it through
        // ex.base.
        File f = new File(chemin+"/"+pages.get(i).getNom()); 
        this.ecrire(f,pages.get(i));

        } 
        return true;
    }
    
    
    public void ecrire(File f,Page_2 page){
        int numStyle=0;
        try{  
            if(page.getImage()!=null){
                // The png name comes from the same ex.base call used in the img and
                // background-image URLs below, keeping file and reference in step; a null image
                // writes no png.
                File outputfile = new File(this.path+"/img/"+ex.base(page.getNom(),"[^.]*")+".png");

                ImageIO.write (page.getImage(),"png",outputfile);
                
            }  
            
            FileWriter fw =new FileWriter(f);
            fw.write("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\r\n");
            
            fw.write("<html xml:lang=\"fr\" xmlns=\"http://www.w3.org/1999/xhtml\">\r\n");
            fw.write("<head>\r\n");
            fw.write("<meta charset=\"utf-8\"/>\r\n");
            fw.write("<meta name=\"author\" content=\"Auteur-Exemple\"/>\r\n");
            
            // Style 1 and 2 keep their number; any other value, such as 0 or 5, selects style3.css
            // and the image-map layout.
            if(page.getStyle()==1){
                numStyle=1;
                
            }
            else if(page.getStyle()==2){
                numStyle=2;
            }
            else{
                numStyle=3;
            }
            fw.write("<link rel=\"stylesheet\" media=\"screen\" type=\"text/css\" title=\"style\" href=\"./css/style"+numStyle+".css\"/>\r\n");
            fw.write("<title>Jeux Ecole Exemple</title>\r\n");
            fw.write("</head>\r\n");
            fw.write("<body>\r\n");
            if(numStyle!=3){
                fw.write("<div class=\"page\"> \r\n");
                fw.write("<div class=\"droite\">\r\n");
                    fw.write("<div class=\"entete\">\r\n");
                    fw.write(page.getQuestion()+"\r\n");
                    fw.write("</div>\r\n");
                    fw.write("<div class=\"choix\">\r\n");
                        fw.write("<ul>\r\n");
                        // Answers and links are paired by index, answer i linking to getLiens(i),
                        // and the count comes from getReponses().
                        for(int i=0;i<page.getReponses().size();i++){
                            
                            fw.write("<li><div class=\"bouton\"><a href=\""+page.getLiens(i)+"\">"+page.getReponses(i)+"</a></div></li>\r\n");

                        }
                        fw.write("</ul>\r\n");
                    fw.write("</div>\r\n");
                fw.write("</div>\r\n");
                fw.write("<div style=\"clear:both;\"></div> \r\n");
                fw.write("<div class=\"gauche\">\r\n");
                fw.write("<span class=\"infobulle\" aria-label=\"votre tête\"><div class=\"photo\" style=\"background-image:url(img/"+ex.base(page.getNom(),"[^.]*")+".png);\"><!-- photo--> \r\n");
                fw.write("</div></span>\r\n");
                fw.write("<div class=\"statut\">\r\n");
                // Each attribute name is printed with the value of the same index, followed by a
                // separator rule.
                for(int i=0;i<page.getAttribut().size();i++){

                    fw.write("<span class=\"infobulle\" aria-label=\"\">"+page.getAttribut(i)+" : "+ page.getValeurAttribut(i)+"</span><br/>\r\n");
                    fw.write("<hr class=\"separator\"/> \r\n");
                }
                fw.write("</div>\r\n");
                fw.write("</div>\r\n");
                fw.write("</div>\r\n");
                
        
                
            }
            else{
                // style 3 : image cliquable dont les zones sont des polygones menant aux liens
                fw.write("<img src=\"img/"+ex.base(page.getNom(),"[^.]*")+".png\" width=\"800\" height=\"600\" alt=\"Orientation\" border=\"0\" usemap=\"#map\" />");
            
            
                fw.write("<map name=\"map\">");
               List<List<Point>> superlist=page.getList();
               List<Point> list;
               for(int i=0;i<superlist.size();i++){
                   list=superlist.get(i);
                   // Polygons with fewer than three points are skipped, but the link index still
                   // follows i over the full list, so link i stays with polygon i.
                   if(list.size()>2){
                   fw.write("<area shape=\"poly\" coords=\"");
                   // Point.getX and getY return doubles, so points (10,20),(30,40),(50,60) become
                   // coords 10.0,20.0,30.0,40.0,50.0,60.0, in pixels of the 800 by 600 image.
                   fw.write(list.get(0).getX() + "," + list.get(0).getY());
                   for(int j=1;j<list.size();j++){
                       System.out.println("ici ça passe "+list.size());
                        fw.write("," + list.get(j).getX() + "," + list.get(j).getY());
                    }
                   fw.write("\" href=\"");
                   fw.write(page.getlienstring(i));
                   fw.write("\" alt=\"\" />");
                   }
               }
               fw.write("</map>");
           }
            
            fw.write("</body>\r\n");
            fw.write("</html>\r\n");
            fw.close();
        }
        catch (IOException exception){
            // An error on one page is printed and the loop in genere moves on to the next page.
            System.out.println ("Erreur lors de la lecture html fichier identique?" + exception.getMessage ());
        }
    }
}
