/*
 * Splits a message into lines and lays them out as left-aligned labels above a single OK button in
 * a parent container, using DialogLayout. The dialog's size grows past fixed defaults from the
 * longest line and the line count. The constructor runs breakMsg, so the line data is ready before
 * CreateControls. CreateControls builds the controls only once.
 */
package informix.multitier.admintool.gui;

import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.util.StringTokenizer;

public class AdmtMsgDlgCtrl {
    Container m_Parent;
    boolean   m_fInitialized = false;

    DialogLayout m_Layout;

    Button IDOK; 
    Label  IDC_STATIC1;

    String    m_Msg;
    String[]  m_MsgLines;
    int       m_MaxLen;

    public AdmtMsgDlgCtrl (Container parent, String aMessage) {
        m_Parent = parent;
        breakMsg(aMessage);
    }

    /**
     * StringTokenizer drops empty tokens, so blank lines and leading or trailing newlines vanish.
     * For example, "a\n\nbc" yields two lines with m_MaxLen 2, and an empty message yields zero
     * lines. A null message throws from the tokenizer.
     */
    public void breakMsg(String aMessage) {
        StringTokenizer strTokenizer = new StringTokenizer(aMessage, "\n", false);

        m_MsgLines = new String[strTokenizer.countTokens()];
        m_MaxLen = 0;
        int i = 0;
        while (strTokenizer.hasMoreTokens()){
            m_MsgLines[i] = strTokenizer.nextToken();
            int len = m_MsgLines[i].length();
            if (len > m_MaxLen) {
               m_MaxLen = len;
            }
            i++;
        }
    }

    /**
     * These default sizes act as minimums for the computed dialog size. The fixed OK position
     * applies only when both dimensions stay at these defaults.
     */
    public static final int DEF_DLG_WIDTH  =  277;
    public static final int DEF_DLG_HEIGHT =  68;
    public static final int DEF_OK_WIDTH   =  50;
    public static final int DEF_OK_HEIGHT  =  14;
    public static final int DEF_OK_X       =  114;
    public static final int DEF_OK_Y       =  47;

    public boolean CreateControls () {
        int x,y,width,height;

        if ((!m_fInitialized) && (m_Parent != null)) {
            if (!(m_Parent instanceof Container)) {
                return false;
            }
            Font f = m_Parent.getFont();
            if (f != null) {
               // Keeps the parent's font name and style but forces size 10.
               Font n = new Font(f.getName(), f.getStyle(), 10);
               m_Parent.setFont(n);
            }

            // The layout starts at the default size, then Construct rebuilds it with the computed
            // size.
            m_Layout = new DialogLayout(m_Parent, DEF_DLG_WIDTH, DEF_DLG_HEIGHT);
            m_Parent.setLayout(m_Layout);

            // For example, a longest line of 80 characters gives 80*4+20 = 340, and 3 lines give
            // 3*8+50 = 74. Both exceed the defaults, so the layout becomes 340 by 74.
            int dialogWidth = (m_MaxLen*4) + 20; 
            if (dialogWidth < DEF_DLG_WIDTH) {
               dialogWidth = DEF_DLG_WIDTH; 
            }
            int dialogHeight = (m_MsgLines.length*8) + 20 + 30; 
            if (dialogHeight < DEF_DLG_HEIGHT) {
               dialogHeight = DEF_DLG_HEIGHT; 
            }
            m_Layout.Construct(m_Parent, dialogWidth, dialogHeight);

            Dimension dialogDims = m_Layout.getDialogSize();
            Insets dlgInsets;
            dlgInsets = m_Parent.insets();
            // The window size is the layout's size plus the border insets on each side.
            m_Parent.resize(dlgInsets.left + dialogDims.width + dlgInsets.right,
                       dlgInsets.top + dialogDims.height + dlgInsets.bottom);

            // ok button 
            IDOK = new Button("OK");
            m_Parent.add(IDOK);

            height = DEF_OK_HEIGHT;
            width  = DEF_OK_WIDTH; 
            // For the 340 by 74 example, OK is centered at x = (340-50)/2 = 145 and placed 7 above
            // the bottom at y = 74-14-7 = 53.
            if (dialogWidth == DEF_DLG_WIDTH && dialogHeight == DEF_DLG_HEIGHT) {
               y = DEF_OK_Y; 
               x = DEF_OK_X; 
            }
            else {
               y = (dialogHeight - height) - 7;
               x = (dialogWidth - width) / 2;
               if (x < 0) {
                  x      = dialogWidth / 4;
                  width  = dialogWidth / 2;
               }
            }
            m_Layout.setShape (IDOK, x, y, width, height);

            // Each line sits in an 8-high row starting at 10 and spans the full dialog width.
            // IDC_STATIC1 ends up holding only the last label.
            for (int i = 0; i < m_MsgLines.length; i++) {
               IDC_STATIC1 = new Label(m_MsgLines[i], Label.LEFT);
               m_Parent.add(IDC_STATIC1);
               m_Layout.setShape(IDC_STATIC1, 10,10+(i*8), dialogWidth,8);
            }

            m_fInitialized = true;
            return true;
        }
        return false;
    }

    
}
