/*
 * Builds the admin tool window's AWT controls inside a given parent container and places each one
 * with a DialogLayout sized 490 by 216 units. The constructor only stores the parent;
 * CreateControls must run once before any control field is used, because every control field stays
 * null until then.
 */
package informix.multitier.admintool.gui;

import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;

public class AdminToolWndCtrl
{
/**
 * Receives every control; a null parent makes CreateControls return false without building
 * anything.
 */
Container m_Parent;
	
/**
 * Set true only at the end of CreateControls, so a second call returns false instead of adding a
 * duplicate set of controls.
 */
boolean   m_fInitialized = false;
	
DialogLayout m_Layout;

    List IDC_PROXYFACT_LIST;
    Label IDC_STATIC1;
    Label IDC_STATIC2;
    Label IDC_STATIC3;
    Button IDC_CONNECT_B;
    Button IDC_START_B;
    Button IDC_STOP_B;
    Button IDC_SETUP_B;
    Button IDC_VIEWLOG_B;
    Button IDC_LOG_B;
    Button IDC_RECONFIG_B;
    TextField IDC_STATUS_EDT;
    TextField IDC_LOG_ST_EDT;
    TextField IDC_LOGF_ST_EDT;
    TextField IDC_CONFIGF_ST_EDT;
    Button IDC_CLEAR_LOG_B;
    TextField IDC_LOCATION_EDT;
    GroupBox IDC_GROUP_BOX1;
    GroupBox IDC_GROUP_BOX2;
    FijiAnimator IDC_FIJI_ANIM;

    public AdminToolWndCtrl(Container parent)
	{
        m_Parent = parent;
	}

    /**
     * Must follow a successful CreateControls, because IDC_START_B is null before it.
     */
    public void disableRFMStartControls()
	{
        IDC_START_B.setEnabled(false);
	}

	public boolean CreateControls()
	{
        if( (m_fInitialized) || (m_Parent == null) )
            return false;

		if(!(m_Parent instanceof Container))
            return false;

        // When the parent has a font, it is replaced by one with the same name and style at size
        // 10; with no font the parent keeps its setting.
        Font font = m_Parent.getFont();

        if(font != null)
         {
             Font uiFont = new Font(font.getName(), font.getStyle(), 10);
             m_Parent.setFont(uiFont);
         }

        m_Layout = new DialogLayout(m_Parent, 490, 216);
        m_Parent.setLayout(m_Layout);

        Dimension dialogSize = m_Layout.getDialogSize();

        // The parent grows by its insets on each side, so the area inside its border matches the
        // layout's dialog size.
        Insets insets = m_Parent.insets();
        m_Parent.resize( insets.left + dialogSize.width + insets.right,
                       insets.top + dialogSize.height + insets.bottom);

        IDC_PROXYFACT_LIST = new List(1, false);
        m_Parent.add(IDC_PROXYFACT_LIST);
        m_Layout.setShape(IDC_PROXYFACT_LIST, 5, 65, 480, 125);
        IDC_STATIC1 = new Label("Remote Factory ", Label.LEFT);
    	m_Parent.add(IDC_STATIC1);
        m_Layout.setShape(IDC_STATIC1,5, 55, 56, 8);
        IDC_STATIC2 = new Label(" Connect :", Label.LEFT);
    	m_Parent.add(IDC_STATIC2);
        m_Layout.setShape(IDC_STATIC2,5, 5, 35, 10);
        IDC_STATIC3 = new Label("More Information...", Label.LEFT);
    	m_Parent.add(IDC_STATIC3);
        m_Layout.setShape(IDC_STATIC3,300, 55, 70, 8);
        // The top button row sits at y 20, each button 49 wide and 15 high: View Setup at 5,
        // Connect 55, Start 105, Stop 155, Reconfigure 205, View Log 265, the log toggle 315 and
        // Clear Log 365.
        IDC_CONNECT_B = new Button("Connect");
    	m_Parent.add(IDC_CONNECT_B);
        m_Layout.setShape(IDC_CONNECT_B,55, 20, 49, 15);
        IDC_STOP_B = new Button("Stop");
    	m_Parent.add(IDC_STOP_B);
        m_Layout.setShape(IDC_STOP_B,155, 20, 49, 15);
        IDC_START_B = new Button("Start");
    	m_Parent.add(IDC_START_B);
        m_Layout.setShape(IDC_START_B,105, 20, 49, 15);
        IDC_SETUP_B = new Button("View Setup");
    	m_Parent.add(IDC_SETUP_B);
        m_Layout.setShape(IDC_SETUP_B,5, 20, 49, 15);
        IDC_VIEWLOG_B = new Button("View Log");
    	m_Parent.add(IDC_VIEWLOG_B);
        m_Layout.setShape(IDC_VIEWLOG_B,265, 20, 49, 15);
        IDC_LOG_B = new Button(AdminToolWnd.buttonTxtLogStart);
    	m_Parent.add(IDC_LOG_B);
        m_Layout.setShape(IDC_LOG_B,315, 20, 49, 15);
        IDC_RECONFIG_B = new Button("Reconfigure");
    	m_Parent.add(IDC_RECONFIG_B);
        m_Layout.setShape(IDC_RECONFIG_B,205, 20, 49, 15);
        IDC_STATUS_EDT = new TextField("");
    	m_Parent.add(IDC_STATUS_EDT);
        // The bottom row at y 201 is shared by four fields: status 2 to 271, log status 273 to
        // 314, log file 316 to 400 and config file 402 to 488.
        m_Layout.setShape(IDC_STATUS_EDT,2, 201, 269, 12);
        IDC_LOG_ST_EDT = new TextField("");
    	m_Parent.add(IDC_LOG_ST_EDT);
        m_Layout.setShape(IDC_LOG_ST_EDT,273, 201, 41, 12);
        IDC_LOGF_ST_EDT = new TextField("");
    	m_Parent.add(IDC_LOGF_ST_EDT);
        m_Layout.setShape(IDC_LOGF_ST_EDT,316, 201, 84, 12);
        IDC_CONFIGF_ST_EDT = new TextField("");
    	m_Parent.add(IDC_CONFIGF_ST_EDT);
        m_Layout.setShape(IDC_CONFIGF_ST_EDT,402, 201, 86, 12);
        IDC_CLEAR_LOG_B = new Button("Clear Log");
    	m_Parent.add(IDC_CLEAR_LOG_B);
        m_Layout.setShape(IDC_CLEAR_LOG_B,365, 20, 49, 15);
        IDC_LOCATION_EDT = new TextField("");
    	m_Parent.add(IDC_LOCATION_EDT);
        m_Layout.setShape(IDC_LOCATION_EDT,45, 5, 400, 12);

        // Only the four status fields become read-only; the location field stays editable.
        IDC_STATUS_EDT.setEditable(false);
        IDC_LOG_ST_EDT.setEditable(false);
        IDC_LOGF_ST_EDT.setEditable(false);
        IDC_CONFIGF_ST_EDT.setEditable(false);

        IDC_GROUP_BOX1 = new GroupBox();
    	m_Parent.add(IDC_GROUP_BOX1);
        // One box frames the list area from y 38 to 198, the other the status row from 199 to 215.
        m_Layout.setShape(IDC_GROUP_BOX1,0, 38, 490, 160);
        IDC_GROUP_BOX2 = new GroupBox();
    	m_Parent.add(IDC_GROUP_BOX2);
        m_Layout.setShape(IDC_GROUP_BOX2,0, 199, 490, 16);
        IDC_FIJI_ANIM = new FijiAnimator();
    	m_Parent.add(IDC_FIJI_ANIM);
        m_Layout.setShape(IDC_FIJI_ANIM,449, 5, 36, 29);

		m_fInitialized = true;

		return true;
	}
}
