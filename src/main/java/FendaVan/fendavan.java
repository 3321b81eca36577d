package FendaVan;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.Serializable;

import javax.imageio.ImageIO;

/**
 * la class image tang permet le traitement des image
 * en effet pour conserver une sauvegarde complète d'une arborescence ceci possede une conversion des images en byte pour permettre le serialisation
 *
 */
public class fendavan  implements Serializable{

	/**
	 * PNG bytes are what gets serialized; im is transient and is rebuilt from these bytes.
	 */
	byte[] imageInByte;
	private String chemin;
	transient BufferedImage im;

	
	public String getchemin(){
		return chemin;
	}
	public byte[] getimgbyte(){
		return imageInByte;
	}
	//permet une modification du chemin de l'image
	public void setchemin(String chemin){
		this.chemin = chemin;
	}
	
	/**constructeur image permet de convertir l'image en bytecode*/
	public fendavan(BufferedImage image){
		//la conversion permet d'inscrire la matrice de pixel dans la serialisation
		try {
			im = image;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Any encoding failure is swallowed, leaving imageInByte null.
			ImageIO.write(image, "png", baos);
			baos.flush();
			imageInByte = baos.toByteArray();
			baos.close();
		} catch (Exception e) {}
		
	}
	
	/**permet la conversion du bytecode en image*/
	public BufferedImage getimg(){
		//conversion bytecode vers l'bbufferedimage
		try{
			InputStream in = new ByteArrayInputStream(imageInByte);
			// Decodes a fresh image from the stored bytes each call and caches it in im.
			im = ImageIO.read(in);
		}catch(Exception e){
			System.out.println("e");
		}
		return im;
	}
	/**relit le bytecode de l'image et retourne l'image en memoire*/
	public BufferedImage restore(){
		// Same decoding as getimg, so im is set again also after deserialization.
		return getimg();
	}

	public void bufferToFile(BufferedImage im){
		//creer un fichier temporaire dans le dossier
		File outputfile = new File("./tmp.png");
		try {
			// Always writes to tmp.png in the working directory, overwriting any earlier file.
			ImageIO.write(im, "png", outputfile);
		} catch (Exception e) {}
	}
	
}
