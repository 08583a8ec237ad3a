/*
 * Input panel that lays out one row per inlet gas, with a name combo box, a moles field and an
 * inlet-temperature field. Two more rows hold the exit temperature or energy and the exit
 * pressure. Pressing Enter in a field parses its text into the matching array or scalar, and a
 * combo change stores the chosen name. The read methods return those same arrays, so the caller
 * sees later edits.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Serializable;
import java.util.StringTokenizer;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class girdiP3 extends JPanel implements ActionListener,ItemListener,Serializable{

	String[] gas;
	double[] ngas;
	 double[] Tgas;
	 double Tegas;
	 double Pegas;
	 int n1;
		JPanel p1,p2,p3,p4,p;
		JLabel[] l1,l2;	
		JTextField[] t1,t2,t3;	
		JComboBox c2[];
		JLabel[] jl;
		double[] a;
		JLabel heading ;
		int n;
	
	/**
	 * Copies the given names, moles and temperatures into the panel's own arrays; ngas and Tgas
	 * must have at least x.length entries.
	 */
	public girdiP3(String[] x,double[] ngas,double[] Tgas,double Tegas,double Pegas,String message){
		Gas1 g= new Gas1("ch4");
		this.gas=new String[x.length];
		this.ngas=new double[ngas.length];
		this.Tgas=new double[ngas.length];
		this.Tegas=Tegas;
		this.Pegas=Pegas;
		this.n1=x.length;
		String[] labelN={"gazın ismi","gazın giriş mol miktarı","gazın giriş sıcaklığı derece K"};
		jl=new JLabel[7];
		jl[0]=new JLabel(labelN[0]);
		jl[1]=new JLabel(labelN[1]);
		jl[2]=new JLabel(labelN[2]);
		jl[3]=new JLabel("gazın çıkış sıcaklığı : ");
		jl[4]=new JLabel("derece K ");
		jl[5]=new JLabel("gazın çıkış basıncı : ");
		jl[6]=new JLabel("bar ");

		// Combo box choices come from the whitespace-separated names returned by readGasNames.
		StringTokenizer st=new StringTokenizer(g.readGasNames());
		
		String[] gasList=new String[st.countTokens()];
		int in=0;
		while (st.hasMoreTokens()){
			gasList[in++]=st.nextToken();
		}
		n=x.length;
		l1=new JLabel[n];
		l2=new JLabel[n];
		t1=new JTextField[n+2];
		a=new double[n];
		heading=new JLabel(message);
		p1 =new JPanel();
		p2 =new JPanel();
		p3 =new JPanel();
		p4 =new JPanel();
		// The grid has n+3 rows: headings, n gas rows, the exit value row and the pressure row;
		// with ten gases that is 13 rows of three cells.
		p4.setLayout(new GridLayout(n+3,3,5,5));
		
		c2=new JComboBox[n];		
		// t2 holds the n mole fields, then the exit temperature/energy field at index n and the
		// pressure field at n+1.
		t2=new JTextField[n+2];
		t3=new JTextField[n];

		p4.add(jl[0]);
		p4.add(jl[1]);
		p4.add(jl[2]);
		for(int i=0;i<n1;i++){
			this.gas[i]=x[i];
			this.ngas[i]=ngas[i];
			this.Tgas[i]=Tgas[i];
			c2[i]=new JComboBox(gasList);
			// The padding only widens the field; Double.parseDouble ignores surrounding
			// whitespace, so the padded text still parses.
			t2[i]=new JTextField(this.ngas[i]+"              ");
			t3[i]=new JTextField(this.Tgas[i]+"              ");
			t2[i].setFont(new Font("TimesRoman", Font.BOLD, 14));
			t3[i].setFont(new Font("TimesRoman", Font.BOLD, 14));
			c2[i].setSelectedItem(this.gas[i]);
			p4.add(c2[i]);
			p4.add(t2[i]);
			p4.add(t3[i]);
			c2[i].addItemListener(this);			
			t2[i].addActionListener(this);
			t3[i].addActionListener(this);
			}
		t2[n]=new JTextField(Tegas+"              ");
		t2[n+1]=new JTextField(Pegas+"            ");
		p4.add(jl[3]);
		p4.add(t2[n]);
		p4.add(jl[4]);
		p4.add(jl[5]);
		p4.add(t2[n+1]);
		p4.add(jl[6]);
		
		t2[n].addActionListener(this);
		t2[n+1].addActionListener(this);
		
		

		p =new JPanel(){
			public Dimension getPrefferedSize(){
				Dimension d=super.getPreferredSize();
				d.width=200;
				d.height=100;
			
				return d;
			}
		};
		p.add(p4,BorderLayout.NORTH);
		this.add(p);
		}
				
	
	/**
	 * Values change only on Enter; text that is not a number makes parseDouble throw
	 * NumberFormatException and leaves the old value.
	 */
	public void actionPerformed(ActionEvent e){
		int sayil=0;
		for(int i=0;i<n;i++){
			if(e.getSource()==t2[i]){
				ngas[i]=Double.parseDouble(t2[i].getText());
				sayil=1;
				break;			
			}
			else if(e.getSource()==t3[i]){
				Tgas[i]=Double.parseDouble(t3[i].getText());
				sayil=1;
				break;			
			}

		}
		// Tegas holds whatever was last entered in the exit field, whether it is meant as a
		// temperature or an energy.
		if(e.getSource()==t2[n]){
			Tegas=Double.parseDouble(t2[n].getText());
		}
		else if(e.getSource()==t2[n+1]){
			Pegas=Double.parseDouble(t2[n+1].getText());
		}
		
		
		repaint();
		
	}
	
	public void itemStateChanged(ItemEvent e){
		for(int i=0;i<n1;i++){
				if(e.getSource()==c2[i]){
					gas[i]=(String)c2[i].getSelectedItem();
					break;
				}
		}
	}
	
	/**
	 * Returns the internal array itself, not a copy.
	 */
	public double[] readNgas(){
		return ngas;
	}
	public double[] readTgas(){
		return Tgas;
	}
	
	public String[] readgas(){
	return gas;
	}
	
	
}
