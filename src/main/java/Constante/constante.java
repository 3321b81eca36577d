/*
 * Shared AWT colors; as interface fields they are implicitly public, static and final.
 */
package Constante;

import java.awt.Color;

public interface constante{
   
    Color couleur1 = Color.orange;
    Color couleur2 = Color.black;
    Color couleur3 = Color.white;
    Color couleur4 = new Color(75,192,212);
    Color vert=Color.green;
    Color rose=new Color(255,0,255);
    
}
