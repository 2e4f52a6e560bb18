function light = GetLight(a, b, c)
  if ischar(a)
    a = str2double(a); b = str2double(b); c = str2double(c);
  end
  light = a * b + c;
end
