/*
 * Panel that draws one image, given at construction, unscaled at its top-left corner.
 */
package UserInterface;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

public class ImageComponent extends JPanel {
	private static final long serialVersionUID = 1L;
	/* 화면의 배경으로 그릴 이미지 */
	private Image image;

	public ImageComponent(Image image){
		this.image = image;
	}

	@Override
	protected void paintComponent(Graphics g){
		// Clears the background first, so stale pixels don't show around a smaller image.
		super.paintComponent(g);
		// Passing the panel as observer makes it repaint once a still-loading image finishes
		// loading.
		g.drawImage(image, 0, 0, this);
	}
}
