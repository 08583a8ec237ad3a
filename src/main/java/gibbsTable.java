/*
 * Swing front end that reads inlet gases, their moles and temperatures, and the exit pressure from
 * a girdiP3 panel, then runs a gibbs equilibrium and shows the exit composition in a second tab.
 * The shared caseT flag selects the mode. When it is set, the exit temperature is given and the
 * heat Qe follows from delQ. When it is clear, Qe is given and findTe searches for the exit
 * temperature through set_Q. Button presses, Enter in the exit field and mode switches all refresh
 * the inputs from the panel, recompute, and rewrite the output text.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class gibbsTable extends JApplet  implements ActionListener,ItemListener{

	/**
	 * Text shown beside the mode checkbox: index 0 when the exit temperature is given, index 1
	 * when the heat transfer is given.
	 */
	String[] state=new String[]{" çıkış sıcaklığı verilmiş         ", "   ısı transferi verilmiş           "};
	//giriş sistemi bilgileri
	
	String[] g1= new String[]{"ch4","c2h6","c3h8","co2","o2","n2","h2o","co","no","no2"};
	/**
	 * Inlet mole amounts, matched by index to the gas names in g1.
	 */
	double[] gn1=new double[]{0.908,0.059,0.006,0.018,2.0525,7.721309524,0,0,0,0};
	/**
	 * Inlet temperatures in K, matched by index to g1.
	 */
	double[] gT=new double[]{298,298,298,298,298,298,298,298,298,298};
	double Te=1000.;
	double Pe=1.01325;
	double Qe=0;//kJ/kmol
	
	JPanel[] panel;
	JTextArea output ;
	gibbs gib;


	JButton b1;
	girdiP3 gp3;
	boolean caseT=true;
	JCheckBox stateBox;
	JTextField stateText;
			
		/**
		 * Besides building the report, this recomputes Qe from the current equilibrium, so any
		 * call overwrites Qe.
		 */
		public String setArea(){	
			String s="";
			s=s+"    Program : Jane Doe, \n";
			s=s+"    Example University, Department of Engineering\n";
			s=s+"    e-posta : author@mail.example\n";
			s=s+"    =======================================================\n";	
					
			// Prints the first column of gib.n for each species, so gib.gs must have at least as
			// many entries as gib.n.
			for(int i=0;i<gib.n.length;i++){
				s=s+gib.gs[i].Formula + "   "+gib.n[i][0]+"\n";
			}
			
			Qe=gib.delQ();
			s=s+"Q   = "+ Qe+" KJ/kmol\n";
			s=s+"Te  = "+ Te+" derece K\n";
			s=s+"Pe  = "+ Pe+" bar\n";			
			s=s + "---------------------------------";		
		return s;
		}

		// Te for the given Qe; false, with the message in the output tab, when no exit
		// temperature between 298 and 5000 K gives Qe.
		boolean findTe(){
			try {
				Te=gib.set_Q(g1,gn1,gT,Qe,Pe) ;
				return true;
			} catch (IllegalArgumentException ex) {
				output.setText(ex.getMessage());
				return false;
			}
		}
		
	public void init(){
		
		//buraya giriş
		gp3=new girdiP3(g1,gn1,gT,Te,Pe,"Gibbs serbest enerji minimizasyonu");
		
		gib = new gibbs(g1,gn1,gT,Te,Pe);
	
		// Equilibrium is solved once at the default inputs so the output tab has content before
		// any user action.
		gib.getEq();
		Qe=gib.delQ();
		stateBox=new JCheckBox("çıkış sıcaklığı/enerji ? ",true);
		stateBox.addItemListener(this);
		stateText=new JTextField(state[0]);
		stateText.setFont(new Font("TimesRoman", Font.BOLD, 14));
		panel=new JPanel[2];
		panel[1]=new JPanel(new FlowLayout());
		panel[1].add(stateBox);
		panel[1].add(stateText);
		
		JTabbedPane tab = new JTabbedPane();
		b1=new JButton("Gibbs serbest enerji minimizasyonu ");
		b1.addActionListener(this);
		// t2[gp3.n] is the panel's exit temperature / exit energy field, so pressing Enter there
		// recomputes just as the button does.
		gp3.t2[gp3.n].addActionListener(this);
		panel[0]=new JPanel(new BorderLayout());
		
		
		output = new JTextArea(setArea() );
		output.setFont(new Font("TimesRoman", Font.BOLD, 14));
		panel[0].add(gp3,BorderLayout.NORTH);
		panel[0].add(panel[1],BorderLayout.CENTER);
		panel[0].add(b1,BorderLayout.SOUTH);
		
		tab.addTab("giriş paneli", new JScrollPane(panel[0]));
		tab.addTab("çıkış paneli", new JScrollPane(output));
		
		
		add(tab);
	}
	public void actionPerformed(ActionEvent e){
		if(e.getSource()==b1){
			 g1 = gp3.readgas() ;

			 gn1=gp3.readNgas();

			 gT=gp3.readTgas();
			 Pe=gp3.Pegas;

			 if(caseT){
				 	// The button path takes the exit temperature from gp3.Tegas, which the panel
				 	// updates only when Enter was pressed in that field.
				 	Te=gp3.Tegas;
				 	
				 	gib.setgibbs(g1,gn1,gT,Te,Pe);
					gib.getEq();
					Qe=gib.delQ();

			 }
			 else{
				 Qe=Double.parseDouble(gp3.t2[gp3.n].getText() );
				 // On failure the method returns before the report is rewritten, so the error text
				 // that findTe placed in the output tab stays visible.
				 if(!findTe()) return;
				 gib.getEq();
			 }
			 }
		else if(e.getSource()==gp3.t2[gp3.n]){
			 g1 = gp3.readgas() ;

			 gn1=gp3.readNgas();

			 gT=gp3.readTgas();
			 
			 Pe=gp3.Pegas;
			 if(caseT){
				 	// Here the field text is parsed directly, because this event is the Enter
				 	// press itself.
				 	Te=Double.parseDouble(gp3.t2[gp3.n].getText() );
				 	gib.setgibbs(g1,gn1,gT,Te,Pe);
					gib.getEq();
					Qe=gib.delQ();

			 }
			 else{
				 	Qe=Double.parseDouble(gp3.t2[gp3.n].getText() );
				 	if(!findTe()) return;
				 	gib.getEq();
			 }

		}
	output.setText(setArea()) ;
	repaint();	
		}

	public void itemStateChanged(ItemEvent e){
		
		/*
		 * if state = 1 the item is selected
		 * if state = 2 the item is deselected
		 */
		
		if(e.getSource()==stateBox){
		// checked: the exit temperature is given
		if (e.getStateChange() == ItemEvent.SELECTED) {
			
			caseT=true;
			stateText.setText(state[0]);
			gp3.jl[3].setText("gazın çıkış sıcaklığı : ");
			gp3.jl[4].setText("derece K ");
			 g1 = gp3.readgas() ;

			 gn1=gp3.readNgas();

			 gT=gp3.readTgas();
			 Te=gp3.Tegas;
			 Pe=gp3.Pegas;
			 
			gib.setgibbs(g1,gn1,gT,Te,Pe);
			gib.getEq();
			 
			output.setText(setArea()) ;
		}
		else {
			caseT=false;
			stateText.setText(state[1]);
			gp3.jl[3].setText("gazın çıkış enerjisi : ");
			gp3.jl[4].setText("KJ/kmol ");
			
			 g1 = gp3.readgas() ;

			 gn1=gp3.readNgas();

			 gT=gp3.readTgas();
			 // In heat mode the last committed value of the shared field, held in Tegas, is read
			 // as the energy Qe.
			 Qe=gp3.Tegas;
			 Pe=gp3.Pegas;
			 
			 if(!findTe()) return;
			 gib.getEq();
			 
			output.setText(setArea()) ;
		}
	}
	repaint();

}
/**
 * Runs the applet inside a JFrame; init is called by hand because no applet container does it
 * here.
 */
public static void main(String[] s){
	
	
	JFrame frame=new JFrame("Gibbs serbest enerji minimizasyonu");
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	JApplet applet=new gibbsTable();
	frame.getContentPane().add("Center", applet);
	applet.init();
	frame.pack();
	frame.setSize(new Dimension(1000,600));

	frame.setVisible(true);
	
}
}
