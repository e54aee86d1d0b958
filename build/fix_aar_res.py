"""Rewrites an AAR's res/values*/*.xml so that aapt v1 reads them (see ../shared NOTES):
<id name="x"/> becomes <item type="id" name="x"/>; format= goes from android: attrs inside a
declare-styleable; <attr name="android:lStar"/> becomes an own float attr android_lStar."""
import os, re, sys
root = sys.argv[1]
for d in os.listdir(root):
    if not d.startswith("values"):
        continue
    for f in os.listdir(os.path.join(root, d)):
        p = os.path.join(root, d, f)
        s = open(p, encoding="utf-8").read()
        o = s
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
        def styleable(m):
            return re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                          lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
        s = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, s, flags=re.S)
        s = s.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        if s != o:
            open(p, "w", encoding="utf-8").write(s)
