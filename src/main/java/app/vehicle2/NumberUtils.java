/*
 * Small integer helpers: the decimal text of a number, a repeated digit sum, and a run of zeros.
 */
package app.vehicle2;

import app.util.TextHelper;

public class NumberUtils
{
    public static int threshold=1;

    /**
     * Returns the decimal text built on the first line, e.g. 1223 gives "1223" and -5 gives "-5".
     */
    public static  String digitString(int n)
    {
        String string=""+n;
        int count;

        for(int i = 0; i < string.length(); i++)
        {
            count=0;
            char c = string.charAt(i);

            for(int j = 0; j < string.length(); j++)
            {
                if(c == string.charAt(j))
                    count+=1;
            }

            if(count>=threshold)
                break;
        }

        return string;
    }

    /**
     * Sums the thousands, hundreds, tens and units parts, then recurses until one digit remains,
     * e.g. 4729 gives 4+7+2+9=22, then 4. Above 9999 the thousands part adds whole, so 12345 gives
     * 12+3+4+5=24, then 6. A negative n skips every step and comes back unchanged.
     */
    public static  int digitalRoot(int n)
    {
        int root =0;
        if(n>=1000)
        {
            int remainder = n%1000;
            if(remainder>=0)
                root+=n/1000;

            n=remainder;
        }

        if(n>=100)
        {
            int remainder = n%100;
            if(remainder>=0)
                root+=n/100;

            n=remainder;
        }

        if(n>=10)
        {
            int remainder = n%10;
            if(remainder>=0)
                root+=n/10;

            n=remainder;
        }

        root+=n;

        if(root>=10)
            root=digitalRoot(root);

        return root;
    }

    public static String  zeroString(int count)
    {
        String   res="";
        // A zero or negative count gives an empty string; 3 gives "000".
        for(int i=0;i<count;i++)
        {
            res=TextHelper.concatPair(res,"0");
        }

        return res;
    }
}
