/*
 * Opens a standalone 600 by 600 window holding a desktop pane. Each Fichier then Nouveau choice
 * adds a closable, resizable internal frame at a cascading position tracked by two static
 * counters.
 */
package graphique;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.UIManager;

public class ExempleJInternalFrame {

    /**
     * These are static, so cascade positions carry on across instances; Y is the step within a
     * column and X is the column.
     */
    private static int frameCountY = 1;
    private static int frameCountX = 0;
    public ExempleJInternalFrame(){
        try {
            // Loading the Windows look and feel can fail, and then the exception is ignored and
            // the default look stays.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (Exception e) {
        }

        // Création de la fenêtre principale  
        JFrame f = new JFrame();
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setSize(600, 600);
        f.setLocationRelativeTo(null);

        // ajout du JDesktopPane qui contiendra les fenêtres internes  
        final JDesktopPane desktop = new JDesktopPane();
        f.add(desktop, BorderLayout.CENTER);

        // Création du menu  
        JMenuBar menu = new JMenuBar();

        JMenu fichier = new JMenu("Fichier");
        JMenuItem nouveau = new JMenuItem("Nouveau");

        fichier.add(nouveau);

        // The menu bar goes in the NORTH region as an ordinary component rather than through
        // setJMenuBar.
        f.add(menu, BorderLayout.NORTH);
        menu.add(fichier);

        // L'utilisateur souhaite créer une nouvelle fenêtre  
        nouveau.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Création et paramétrage de la fenêtre interne  
                JInternalFrame jif = new JInternalFrame();
                jif.setTitle("Titre");
                jif.setClosable(true);
                jif.setResizable(true);
                jif.setMaximizable(true);
                jif.setIconifiable(true);
                jif.toFront();
                jif.setSize(200, 200);

                // Ajouter la fenêtre interne dans le Bureau  
                desktop.add(jif);

                // Internal frames start hidden, so this call is needed for the frame to appear.
                jif.setVisible(true);

                // Pour que la fenêtre n'apparaisse pas toujours au même endroit  
                jif.setLocation(new Point(15 * frameCountY + 100*frameCountX, 15 * frameCountY));

                // The post-increment compares the old value, so Y runs from 1 to 9 before it
                // resets and X moves on. Once X has reached 5 both restart at 1, so column 0 is
                // used only on the first pass.
                if(frameCountY++ > 8 ) {
                    frameCountY = 1;
                    if(frameCountX++ > 4 ) {
                        frameCountX = frameCountY = 1;
                    }
                }
            }
        });

        f.setVisible(true);

    }


    public static void main(String[] args) {
        new ExempleJInternalFrame();
    }

}
