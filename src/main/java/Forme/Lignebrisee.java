package Forme;

import java.awt.Point;

/**
 * Reuses Rectangle's contour and bounding box but accepts any number of points.
 */
public class Lignebrisee extends Rectangle{
	//cette class permet de creer une forme lignebrise ceci en utilisant un nombreux de point avec la liste


	/**permet l'ajout d'un point pour la ligne brisee  */
	public void addpoint(Point p){
		// Every point is appended, with no ordering or limit.
		contour.add(p);
		// The first point also seeds min and max so the getters stop returning (0,0).
		if (min == null){
			min = p;
			max = p;
		}
	}	

}
