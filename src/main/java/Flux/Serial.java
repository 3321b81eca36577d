/*
 * Runs the editor's file dialogs and persistence for a list of Page_2 objects. Each public action
 * opens a fresh JFileChooser through select, which returns null when the user cancels, so every
 * caller checks for null before reading the selection. ecrireSauvegarde and lireSauvegarde save
 * and restore the list with Java object serialization. generer builds a site folder and hands the
 * work to css and html, while getImage and getFond return image paths filtered by extension.
 */
package Flux;

import Page.Page_2;

import Structure.expressionreguliere;

import graphique.confirm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class Serial implements Serializable{
    

    private File f;
    private List<Page_2> pages;
    private ObjectInputStream sauvegarde;
    private JFileChooser choix;
    /**
     * Result code of the last dialog, compared with APPROVE_OPTION in select.
     */
    private int fc;
    private confirm c;
    private expressionreguliere ex=new expressionreguliere();

    public Serial(){
        choix=null;
    }
    
    
    /**
     * Serializes the list to the chosen file; every element graph must be Serializable, since
     * writeObject otherwise throws NotSerializableException, an IOException that is only printed
     * here.
     */
    public void  ecrireSauvegarde(List<Page_2> pages){
        if((choix= select("Selectionnez l'endroit ou enregistrer une sauvegarde du jeux",false,"goserious"))!=null){
            
            
        System.out.println(getName(choix.getSelectedFile()));
        if(choix.getSelectedFile()!=null){
            String recherche;
            
                
            // When the ex.base result compares == to the "" literal, the .goserious suffix is
            // appended, so a name typed as save is written as save.goserious; otherwise the chosen
            // path is kept as picked.
            if((recherche=ex.base(choix.getSelectedFile().getName(),".goserious"))=="")
                
            f= new File(choix.getSelectedFile()+".goserious");     
            else
            f= new File(choix.getSelectedFile()+"");
                 
                // Try-with-resources closes the stream even when writeObject throws; this local
                // shadows the field of the same name.
                try(ObjectOutputStream sauvegarde= new ObjectOutputStream(new FileOutputStream(f))){
                    sauvegarde.writeObject(pages);
                    
                    System.out.println("Sauvegarde effectuée");
                    
                }
                catch(IOException ea){
                    System.out.println("Erreur lors de l'écriture : " +ea.getMessage());
                }
            }
        }
    }
    
    /**
     * Returns null when the dialog is cancelled; otherwise it returns the deserialized list, which
     * stays null if the extension is refused or reading fails.
     */
    public List<Page_2> lireSauvegarde(){
        this.pages=null;
        if((choix= select("Selectionnez un dossier pour y génerer le jeux",false,"goserious"))!=null){
            this.f=choix.getSelectedFile();
            
            // The extension check is case-sensitive, so save.GOSERIOUS is refused and reported
            // through confirm.erreur.
            if(getFileExtension(f).equals("goserious") && choix.getSelectedFile()!=null){
                System.out.println("ok");
            try{
                this.sauvegarde= new ObjectInputStream(new FileInputStream(this.f));
                // Unchecked cast: the stored object is assumed to be the List written by
                // ecrireSauvegarde.
                this.pages=(List) this.sauvegarde.readObject();
                this.sauvegarde.close();
                
            }
            catch(ClassNotFoundException ae){
                    System.out.println("Impossible de lire l'objet : " +ae.getMessage());
            }
            catch(IOException ea){
                    System.out.println("Erreur lors de l'écriture : " +ea.getMessage());
            }
            }
            else{
                c=new confirm();
                c.erreur();
            
                }
            return pages;
        }
        return null;
    }
    
    
    /**
     * Creates the chosen directory, then css with its stylesheets, then img, then one page file
     * per Page_2. Each subfolder must exist before css.genere and html.genere run, because
     * FileWriter and ImageIO do not create parent directories.
     */
    public void generer(List<Page_2> pages,String ImageDeFond){
        if((choix= select("Selectionnez un dossier pour y génerer le jeux",true,"goserious"))!=null){
            System.out.println(" liens : "+choix.getSelectedFile().getAbsolutePath());
            this.f= new File(choix.getSelectedFile().getAbsolutePath());
            f.mkdirs();
            
            File css1=new File(choix.getSelectedFile().getAbsolutePath()+"/css");
            css1.mkdirs();
            css cs=new css(); 
            cs.genere(choix.getSelectedFile().getAbsolutePath());
           
            File img=new File(choix.getSelectedFile().getAbsolutePath()+"/img");
            img.mkdirs();
            html ht=new html(choix.getSelectedFile().getAbsolutePath());
            ht.genere(pages,choix.getSelectedFile().getAbsolutePath(),ImageDeFond);
        }
    }
    
    /**
     * A type other than the "" literal adds an extension filter, and dossier limits choice to
     * directories; only an approved choice returns the chooser, while cancel or close returns
     * null.
     */
    private JFileChooser select(String titre,boolean dossier,String type){
            choix=new JFileChooser();
            choix.setDialogTitle(titre);
            if(type!=""){
                FileNameExtensionFilter filter = new FileNameExtensionFilter("fichier "+type,type);
                choix.setFileFilter(filter);
                
            }
            if(dossier)
            choix.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            
            choix.setApproveButtonText("choisir");
            if ((fc=choix.showOpenDialog(null))==JFileChooser.APPROVE_OPTION){
                return choix;
            }
            return null;
    }
    
    /**
     * Accepts png, jpg, jpeg or bmp by lower-case extension and returns the path; cancel or any
     * other extension returns "", the latter after confirm.erreur.
     */
    public String getImage(){
        if((choix= select("Selectionnez un fichier image",false,""))!=null){
            File f=new File(choix.getSelectedFile().toString());
            String test= getFileExtension(f);
            if(test.equals("png") || test.equals("jpg") || test.equals("jpeg") || test.equals("bmp") ){
                return choix.getSelectedFile().toString();
            }
            else{
                c=new confirm();
                c.erreur();
            }
        }
        return "";
    }
    
    /**
     * Same as getImage except that png is not accepted.
     */
    public String getFond(){
        if((choix= select("Selectionnez un fichier image",false,""))!=null){
            File f=new File(choix.getSelectedFile().toString());
            String test= getFileExtension(f);
            if(test.equals("jpg")  || test.equals("jpeg") || test.equals("bmp") ){
                return choix.getSelectedFile().toString();
            }
            else{
                c=new confirm();
                c.erreur();
            }
        }
        return "";
    }
    
    /**
     * Text after the last dot: save.goserious gives goserious and a.b.c gives c, while a name with
     * no dot, or whose last dot is its first character like .goserious, gives "".
     */
    private String getFileExtension(File file) {
        String fileName = file.getName();
        if(fileName.lastIndexOf(".") != -1 && fileName.lastIndexOf(".") != 0)
            return fileName.substring(fileName.lastIndexOf(".")+1);
        else return "";
    }
    /**
     * Text before the last dot under the same rule: save.goserious gives save, noext gives "".
     */
    private String getName(File file){
    String fileName = file.getName();
        if(fileName.lastIndexOf(".") != -1 && fileName.lastIndexOf(".") != 0)
            return fileName.substring(0,fileName.lastIndexOf("."));
        else return "";
    }
}
