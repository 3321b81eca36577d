/*
 * Writes three fixed stylesheets, style1.css to style3.css, into the css subfolder of a given
 * directory; html.ecrire links each page to one of them by its style number. The first two style
 * the question, answer, photo and attribute layout and take the page background from
 * ../img/fond.jpg, a path resolved from the css folder. The third is written on a single line and
 * only sets margins for image-map pages. Each writer catches and prints its own IOException, so
 * one failure does not stop the others.
 */
package Flux;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class css {
    
    public css(){
        
    }
    
    /**
     * Requires the css folder to exist already, as FileWriter creates no directories; returns true
     * whatever the writers report.
     */
    public boolean genere(String chemin){
        
        File f=new File(chemin+"/css/style1.css");
        this.ecrire(f);
        File f2=new File(chemin+"/css/style2.css");
        this.ecrirecss2(f2);
        File f3=new File(chemin+"/css/style3.css");
        this.ecrirecss3(f3);
        return true;
    }
    
    
    
    /**
     * Writes style1.css, overwriting any existing file of that name.
     */
    public void ecrire(File f){
        try{
            FileWriter fw =new FileWriter(f);
            // fond.jpg is the copy of the background image that html.genere writes into img;
            // background-size cover stretches it over the whole page.
            fw.write("html{background-image:url(../img/fond.jpg);background-size:cover;}\r\n");
            fw.write("head{}\r\n");
            fw.write("meta{}\r\n");
            fw.write("link{}\r\n");
            fw.write("title{}\r\n");
            fw.write("body{}\r\n");
            fw.write("a{\r\n");
            fw.write("	text-decoration: none;\r\n");
            fw.write("	color: inherit;\r\n");
            fw.write("}\r\n");
            fw.write("li{\r\n");
            fw.write("	display:inline-block;\r\n");
            fw.write("}\r\n");
            fw.write("ul{\r\n");
            fw.write("	list-style:none;\r\n");
            fw.write("}\r\n");
            
            fw.write(".page{\r\n");
            fw.write("	position: relative;\r\n");
            fw.write("}\r\n");
            // Inside the relatively positioned .page, left 50% puts the box's left edge at
            // mid-width; translate -50% of its own width moves it back to center, and +50% of its
            // own height shifts it down.
            fw.write(".droite{\r\n");
            fw.write("	position: absolute;\r\n");
            fw.write("	width: auto;\r\n");
            fw.write("	height: auto;\r\n");
            fw.write("	left: 50%;\r\n");
            fw.write("	transform: translate(-50%, 50%);\r\n");
            fw.write("}\r\n");
            // The left column holds the photo and the attribute panel, 3% from the left edge of
            // .page.
            fw.write(".gauche{\r\n");
            fw.write("	position: absolute;\r\n");
            fw.write("	height: auto;\r\n");
            fw.write("	margin-top:1%;\r\n");
            fw.write("	left:3%;\r\n");
            fw.write("}\r\n");
            fw.write(".entete{\r\n");
            fw.write("min-width:800px;\r\n");
            fw.write("}\r\n");
            fw.write(".choix{\r\n");
            fw.write("	margin-top:15px;\r\n");
            fw.write("	background-image:url(../images/fondquestion.jpg);\r\n");
            fw.write("}\r\n");
            fw.write(".bouton{\r\n");
            fw.write("	background-color: #FFFFFF ;\r\n");
            fw.write("	margin:10px;\r\n");
            fw.write("	padding:10px;\r\n");
            fw.write("}\r\n");
            // The :hover pseudo-class adds specificity, so this orange still beats the lightgrey
            // set by the later grouped rule; the 0.9 s duration applies to the change into hover.
            fw.write(".bouton:hover {\r\n");
            fw.write("	transition-duration: .9s; \r\n");
            fw.write("	background-color: orange;\r\n");
            fw.write("}\r\n");
            // The picture itself comes from an inline background-image of img/<name>.png written
            // by html.ecrire, relative to the page file.
            fw.write(".photo{\r\n");
            fw.write("	position: absolute;\r\n");
            fw.write("	margin-top:20%;\r\n");
            fw.write("	height: 200px;\r\n");
            fw.write("	width: 200px;\r\n");
            fw.write("}\r\n");
            // Holds the attribute lines that html.ecrire writes, each followed by an hr.separator.
            fw.write(".statut{\r\n");
            fw.write("	margin-top:300px;\r\n");
            fw.write("	height: auto;\r\n");
            fw.write("	width: auto;	\r\n");
            fw.write("	line-height: 150%;\r\n");
            fw.write("	background-image:url(../images/id.jpeg);\r\n");
            fw.write("}\r\n");
            fw.write(".infobulle{\r\n");
            fw.write("	position: relative;\r\n");
            fw.write("	cursor: help;\r\n");
            fw.write("	float: left;\r\n");
            fw.write("}\r\n");
            fw.write(".separator{\r\n");
            fw.write("	border-bottom: solid 4px #33CCCC;\r\n");
            fw.write("	size=2px;\r\n");
            fw.write("}\r\n");
            // Shared look for the boxes. These rules have the same specificity as the single-class
            // rules above and come later, so their values win: .bouton renders lightgrey rather
            // than #FFFFFF, and moving this block above them would reverse that.
            fw.write(".entete, .choix, .bouton,.photo,.statut,.separator{\r\n");
            fw.write("	border-radius:25px;\r\n");
            fw.write("	text-align: center;\r\n");
            fw.write("	background-size:100% 100%;\r\n");
            fw.write("	border-style: double;	\r\n");
            fw.write("	background-color: lightgrey;\r\n");
            fw.write("	font-size:20px;\r\n");
            fw.write("}\r\n");
            // Padding for the larger boxes only; .bouton keeps its own 10px.
            fw.write(".entete, .choix,.photo,.statut{\r\n");
            fw.write("	padding:20px;\r\n");
            fw.write("}\r\n");
            
            
            fw.close();
        }
        catch (IOException exception){
            System.out.println ("Erreur lors de la lecture html fichier identique?" + exception.getMessage ());
        }
    }
    
    /**
     * Writes style2.css: same resets, buttons and shared box rules as style1, but with a stacked
     * layout, a large photo, the answers pushed down and the attribute panel hidden.
     */
    public void ecrirecss2(File f){
        try{
            FileWriter fw =new FileWriter(f);
            fw.write("html{background-image:url(../img/fond.jpg);background-size:cover;}\r\n");
            fw.write("head{}\r\n");
            fw.write("meta{}\r\n");
            fw.write("link{}\r\n");
            fw.write("title{}\r\n");
            fw.write("body{}\r\n");
            fw.write("a{\r\n");
            fw.write("	text-decoration: none;\r\n");
            fw.write("	color: inherit;\r\n");
            fw.write("}\r\n");
            fw.write("li{\r\n");
            fw.write("	display:inline-block;\r\n");
            fw.write("}\r\n");
            fw.write("ul{\r\n");
            fw.write("	list-style:none;\r\n");
            fw.write("}\r\n");
            
            fw.write(".page{\r\n");
            fw.write("	position: relative;\r\n");
            fw.write("}\r\n");
            // Unlike style1, .droite keeps no position value and spans the full width with a 50px
            // top margin.
            fw.write(".droite{\r\n");
            fw.write("	\r\n");
            fw.write("	width: 100%;\r\n");
            fw.write("	height: auto;\r\n");
            fw.write("	left: 50%;\r\n");
            fw.write("	margin-top:50px;\r\n");
            fw.write("	margin-right:500px;\r\n");
            fw.write("}\r\n");
            fw.write(".gauche{\r\n");
            fw.write("	position: absolute;\r\n");
            fw.write("	height: auto;\r\n");
            fw.write("	margin-top:1%;\r\n");
            fw.write("	left:3%;\r\n");
            fw.write("}\r\n");
            fw.write(".entete{\r\n");
            fw.write("min-width:800px;\r\n");
            fw.write("}\r\n");
            // The 650px top margin is 50px more than the 600px height given to .photo below.
            fw.write(".choix{\r\n");
            fw.write("	width: 100%;\r\n");
            fw.write("	position: absolute;\r\n");
            fw.write("	margin-top:650px;\r\n");
            fw.write("	background-image:url(../images/fondquestion.jpg);\r\n");
            fw.write("}\r\n");
            fw.write(".bouton{\r\n");
            fw.write("	background-color: #FFFFFF ;\r\n");
            fw.write("	margin:10px;\r\n");
            fw.write("	padding:10px;\r\n");
            fw.write("}\r\n");
            fw.write(".bouton:hover {\r\n");
            fw.write("	transition-duration: .9s; \r\n");
            fw.write("	background-color: orange;\r\n");
            fw.write("}\r\n");
            // Two width declarations: the later 1500px overrides 100%, giving a 1500 by 600 pixel
            // photo box shifted 100px right.
            fw.write(".photo{\r\n");
            fw.write("\r\n");
            fw.write("	width: 100%;\r\n");
            fw.write("	margin-left:100px;\r\n");
            fw.write("	height: 600px;\r\n");
            fw.write("	width: 1500px;\r\n");
            fw.write("}\r\n");
            // display none hides the attribute panel, although html.ecrire still writes it for
            // style 2 pages.
            fw.write(".statut{\r\n");
            fw.write("	display:none;\r\n");
            fw.write("}\r\n");
            fw.write(".infobulle{\r\n");
            
            fw.write("	position: relative;\r\n");
            fw.write("	cursor: help;\r\n");
            fw.write("	float: left;\r\n");
            fw.write("}\r\n");
            
            fw.write(".separator{\r\n");
            fw.write("	border-bottom: solid 4px #33CCCC;\r\n");
            fw.write("	size=2px;\r\n");
            fw.write("}\r\n");
            
            fw.write(".entete, .choix, .bouton,.photo,.statut,.separator{\r\n");
            fw.write("	border-radius:25px;\r\n");
            fw.write("	text-align: center;\r\n");
            fw.write("	background-size:100% 100%;\r\n");
            fw.write("	border-style: double;	\r\n");
            fw.write("	background-color: lightgrey;\r\n");
            fw.write("	font-size:20px;\r\n");
            fw.write("}\r\n");
            // Same grouped padding as style1 but 10px instead of 20px.
            fw.write(".entete, .choix,.photo,.statut{\r\n");
            fw.write("	padding:10px;\r\n");
            fw.write("}\r\n");
            
            
            fw.close();
        }
        catch (IOException exception){
            System.out.println ("Erreur lors de la lecture html fichier identique?" + exception.getMessage ());
        }
    }
    
    /**
     * Writes style3.css, used by pages whose style is neither 1 nor 2; no line breaks are written,
     * so the file is one line.
     */
    public void ecrirecss3(File f){
    
        try{
            FileWriter fw =new FileWriter(f);
            fw.write("html{}");
            fw.write("head{}");
            fw.write("meta{}");
            fw.write("link{}");
            fw.write("title{}");
            fw.write("body{}");
             fw.write("a{");
            fw.write("text-decoration: none;");
            fw.write("color: inherit;");
            fw.write("}");
            // The 25% left and right margins on html and body leave the middle half of the window
            // for the 800 by 600 image map written by html.ecrire.
            fw.write("html, body {");
            fw.write("display: block;");
            fw.write("margin-left: 25%;");
            fw.write("margin-right: 25%;");
            fw.write("}");
            fw.close();
        }
        catch (IOException exception){
            System.out.println ("Erreur lors de la lecture html fichier identique?" + exception.getMessage ());
        }
    }
}
